/*
 * Bottom sheet showing a large explanatory image for one certification type, closed by the top
 * close icon. The window takes half the screen height and the full width. The image is sized from
 * the screen width, and its picture is chosen from the TYPE_KEY argument.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat

import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiStudentInsPeriodBinding
import com.lenovo.club.app.util.TDevice

/**
 *
 * Desc: 学生认证说明
 */
class AiStudentCertInsDialog : BaseDialogFragmentKtWrapper<DialogAiStudentInsPeriodBinding>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) = DialogAiStudentInsPeriodBinding.inflate(inflater, container, false)


    private fun setLayoutParam() {
        dialog?.let {
            val window = it.window
            window?.let {
                it.setBackgroundDrawable(
                    ResourcesCompat.getDrawable(resources, R.color.transparent, it.context.theme)
                )
                val attributes = it.attributes
                // Half the screen height, truncated; a 1920 high screen gives 960.
                attributes.height = (TDevice.getScreenHeight(it.context) / 2).toInt()
                attributes.width =
                    TDevice.getScreenWidth(it.context).toInt()
                it.setGravity(Gravity.BOTTOM)
                it.setWindowAnimations(R.style.dialog_animation)
                it.attributes = attributes
            }
        }
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            dismiss()
        }


        binding.ivInsV.layoutParams.also {
            // Width is the screen width less twice the space_32 margin, and height keeps a 0.71
            // ratio to it. With a 1080 wide screen and a 48 pixel margin, width is 984 and height
            // is 698.
            it.width =
                TDevice.getScreenWidth(context).toInt() - binding.root.resources.getDimensionPixelSize(
                    R.dimen.space_32
                ) * 2
            it.height = (it.width * 0.71f).toInt()
            binding.ivInsV.layoutParams = it
        }

        arguments?.let {
            // Bundle.getInt returns 0 when TYPE_KEY is absent, which falls into TYPE_STUDENT.
            when (it.getInt(TYPE_KEY)) {
                TYPE_STUDENT -> {
                    binding.ivInsV.setImageResource(R.drawable.ic_ai_student_cert_large)
                }
                TYPE_EXAM -> {
                    binding.ivInsV.setImageResource(R.drawable.ic_ai_exam_cert_large)
                }
                TYPE_TEACHER -> {
                    binding.ivInsV.setImageResource(R.drawable.ic_ai_teacher_cert_large)
                }
                else -> {
                    // Any unlisted type value also shows the student image.
                    binding.ivInsV.setImageResource(R.drawable.ic_ai_student_cert_large)
                }
            }
        } ?: kotlin.run {
            // Without arguments the student image is shown as well.
            binding.ivInsV.setImageResource(R.drawable.ic_ai_student_cert_large)
        }
    }

    override fun initData() {
        super.initData()
    }

    companion object {
        /**
         * TYPE_KEY carries one of the three integer type values below.
         */
        const val TYPE_KEY = "TYPE_KEY"
        const val TYPE_STUDENT = 0
        const val TYPE_EXAM = 1
        const val TYPE_TEACHER = 2
    }

}
