/*
 * Shows a feedback form as a list of rows, where each item is a Pair whose first value picks the
 * row layout and whose second carries that row's data. Tag rows show a feedback type's name and
 * its subtypes as tags in a TagGroup. Tapping a tag sends the type id and subtype id to
 * onTagClick, and the Boolean it returns sets the selected state. The input row reports every text
 * edit through onTextChange. TypeItemTag wraps one subtype as tag data and can be written to and
 * rebuilt from a Parcel.
 */
package com.lenovo.club.app.ai.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.lenovo.club.app.common.BaseRecyclerViewAdapterKtWrapper
import com.lenovo.club.app.common.BaseViewHolderKtWrapper
import com.lenovo.club.app.databinding.ItemAiPageFeedbackInputAreaBinding
import com.lenovo.club.app.databinding.ItemAiPageFeedbackTagsBinding
import com.lenovo.club.app.service.agent.model.AiFeedbackType
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.app.widget.TagGroup

/**
 * onTagClick gets the type id and the subtype id, and returns whether the tag should now show as
 * selected; onTextChange gets the whole current text after each edit.
 */
class AiFeedbackAdapter(private val onTagClick: (String, String) -> Boolean, private val onTextChange: (String) -> Unit) :
    BaseRecyclerViewAdapterKtWrapper<Pair<Int, Any>>() {

    /**
     * The first value of every data pair must be one of these constants, since onCreateViewHolder
     * throws for any other view type.
     */
    companion object {
        const val VH_TYPE_TAGS = 0x01
        const val VH_TYPE_INPUT_AREA = 0x02
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderKtWrapper<*> {
        return when (viewType) {
            VH_TYPE_TAGS -> TagsViewHolder(ItemAiPageFeedbackTagsBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            VH_TYPE_INPUT_AREA -> InputAreaViewHolder(ItemAiPageFeedbackInputAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            else -> {
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, Pair(VH_TYPE_TAGS, typeData) yields 0x01, which onCreateViewHolder maps to
        // a TagsViewHolder.
        return data[position].first
    }

    inner class TagsViewHolder(binding: ItemAiPageFeedbackTagsBinding) : BaseViewHolderKtWrapper<ItemAiPageFeedbackTagsBinding>(binding) {
        /**
         * This is set in bind and read by the click listener, so after recycling a click reports
         * the type that was bound last.
         */
        private var mTypeId: String? = null

        init {
            binding.tgTags.let {
                it.setExpanded(true)
                it.setOnTagClickListener { tagGroup, position, tag ->
                    val typeItem = tag as? TypeItemTag
                    val tagId = typeItem?.data?.id
                    val typeId = mTypeId
                    // The click is ignored until bind has set a type id, and also when the tag is
                    // not a TypeItemTag with a subtype id.
                    if (!typeId.isNullOrEmpty() && !tagId.isNullOrEmpty()) {
                        val selected = onTagClick.invoke(typeId, tagId)
                        tagGroup.isSelected = selected
                        (tag as? TagGroup.BaseTagData)?.setSelected(selected)
                    }
                }
            }
        }

        override fun bind(data: Any, position: Int) {
            // If data is not a pair carrying AiFeedbackType.Data, bind returns early and a
            // recycled view keeps its earlier title and tags.
            val typeData = ((data as? Pair<*, *>)?.second as? AiFeedbackType.Data) ?: return
            mTypeId = typeData.id
            binding.let {
                it.tvTagTitle.setText(typeData.name)
                val secondaryTypeList = typeData.userFeedbackSubTypeRespDTOS
                // A null or empty subtype list hides the tag group instead of showing an empty
                // one.
                if (secondaryTypeList.isNullOrEmpty()) {
                    it.tgTags.isVisible = false
                } else {
                    it.tgTags.isVisible = true
                    it.tgTags.setTags(secondaryTypeList.map { secondTag ->
                        TypeItemTag(secondTag)
                    }.toList())
                }
            }
        }
    }

    inner class InputAreaViewHolder(binding: ItemAiPageFeedbackInputAreaBinding) :
        BaseViewHolderKtWrapper<ItemAiPageFeedbackInputAreaBinding>(binding) {
        init {
            // The watcher is added once per holder in init, so rebinding never stacks extra
            // listeners.
            binding.etContent.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    onTextChange.invoke(s?.toString().valueOrEmpty())
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        /**
         * The text stays in the EditText and is never restored from the item data.
         */
        override fun bind(data: Any, position: Int) {
        }

    }

    class TypeItemTag : TagGroup.BaseTagData {

        var data: AiFeedbackType.Data.UserFeedbackSubTypeRespDTOS? = null

        constructor(source: AiFeedbackType.Data.UserFeedbackSubTypeRespDTOS) {
            data = source
            // The tag's visible text is the subtype name.
            text = source.name.valueOrEmpty()
        }

        /**
         * This rebuilds a tag from a Parcel written by writeToParcel.
         */
        constructor(parcel: Parcel) : super(parcel) {
            // The base class's fields come first; super reads them.
            // A missing or unreadable value leaves data null.
            val serializable = parcel.readSerializable() as? AiFeedbackType.Data.UserFeedbackSubTypeRespDTOS
            data = serializable
            text = serializable?.name.valueOrEmpty()
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The base fields must be written before the subtype, because the parcel constructor
            // lets super read them first and only then reads the serializable.
            super.writeToParcel(dest, flags)
            dest.writeSerializable(data)
        }

        /**
         * A companion object named CREATOR is exposed as the static CREATOR field that Parcelable
         * looks up.
         */
        companion object CREATOR : Parcelable.Creator<TypeItemTag> {
            override fun createFromParcel(parcel: Parcel): TypeItemTag {
                return TypeItemTag(parcel)
            }

            override fun newArray(size: Int): Array<TypeItemTag?> {
                return arrayOfNulls(size)
            }
        }
    }
}
