/*
 * A year, month and day wheel picker whose day wheel follows the chosen year and month.
 * Construction fills an 11-year span around the current time, all twelve months and the current
 * month's days, and marks today as selected. It then wires each wheel's final-select callback to
 * the matching nSelect field and pushes those selections into the wheels. A year or month change
 * recomputes the month length and rebuilds the day list only when the count changes, keeping the
 * chosen day if it still exists; setSelect sets all three from outside and getSelectData reads
 * them back.
 */
package com.lenovo.club.app.ai.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.lenovo.club.app.ai.widget.AiSingleVerticalWheelPickView.WheelData
import com.lenovo.club.app.databinding.ViewMultiTimePickWheelBinding
import com.lenovo.club.app.page.mall.order.OrderRemindTime
import java.util.Calendar

/**
 * 多时间选择控件，支持年-月-日
 */
class AiMultiTimeWheelPickView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr){

    private lateinit var mBinding: ViewMultiTimePickWheelBinding

    private val mYearData = mutableListOf<WheelData>()
    private val mMonthData = mutableListOf<WheelData>()
    private val mDaysData = mutableListOf<WheelData>()
    /**
     * The nSelect fields hold the current choice, and getSelectData prefers them over the wheels'
     * own state.
     */
    private var nSelectYan: WheelData? = null
    private var nSelectMonth: WheelData? = null
    private var nSelectDay: WheelData? = null
    private var mYearMaxLast = 5 // 向前查询的年数
    private var mYearMaxFuture = 5 // 向后查询的年数

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Inflated without attaching, so the data, listeners and selections are all set before
        // addView puts the root into this layout.
        mBinding = ViewMultiTimePickWheelBinding.inflate(LayoutInflater.from(context), this, false)
        initYearAndMonthDate()
        mBinding.aiWheelViewYear.setData(mYearData)
        mBinding.aiWheelViewMonth.setData(mMonthData)
        mBinding.aiWheelViewDay.setData(mDaysData)
        //=========================
        // 年切换
        //=========================
        mBinding.aiWheelViewYear.apply {
            setOnFinalSelectListener(object: AiSingleVerticalWheelPickView.FinalSelectListener{
                override fun onFinalSelect(data: WheelData) {
                    nSelectYan = data
                    refreshDaysData()
                }
            })
        }
        //=========================
        // 月切换
        //=========================
        mBinding.aiWheelViewMonth.apply {
            setOnFinalSelectListener(object: AiSingleVerticalWheelPickView.FinalSelectListener{
                override fun onFinalSelect(data: WheelData) {
                    nSelectMonth = data
                    refreshDaysData()
                }
            })
        }

        //=========================
        // 日切换
        //=========================
        mBinding.aiWheelViewDay.apply {
            setOnFinalSelectListener(object: AiSingleVerticalWheelPickView.FinalSelectListener{
                override fun onFinalSelect(data: WheelData) {
                    nSelectDay = data
                }
            })
        }

        mBinding.aiWheelViewYear.setSelect(nSelectYan)

        mBinding.aiWheelViewMonth.setSelect(nSelectMonth)

        mBinding.aiWheelViewDay.setSelect(nSelectDay)

        addView(mBinding.root)
    }

    /**
     * 初始化数据集合的和当前默认选中日期
     */
    private fun initYearAndMonthDate() {
        // 获取服务器当前时间
        val calendar: Calendar = Calendar.getInstance().apply {
            // Uses the OrderRemindTime clock once it is initialized, otherwise the device clock.
            timeInMillis = if (OrderRemindTime.getInstance().mIsInit) {
                OrderRemindTime.getInstance().currentTime
            } else {
                System.currentTimeMillis()
            }
        }
        val currYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so 1 is added to match the 1..12 ids in mMonthData.
        val currMonth = calendar.get(Calendar.MONTH) + 1
        val currDay = calendar.get(Calendar.DAY_OF_MONTH)
        // 获取一年数据
        for (i in (currYear - mYearMaxLast)..(currYear + mYearMaxFuture)) {
            val wheelData = WheelData(i, "${i}年")
            if (i == currYear) {
                nSelectYan = wheelData
            }
            mYearData.add(wheelData)
        }
        // 月数据
        for (i in 1..12) {
            val wheelData = WheelData(i, "${i}月")
            if (i == currMonth) {
                nSelectMonth = wheelData
            }
            mMonthData.add(wheelData)
        }
        // 日数据
        val daysInMonth = getDaysInMonth(currYear, currMonth)
        for (i in 1..daysInMonth) {
            val wheelData = WheelData(i, "${i}日")
            if (i == currDay) {
                nSelectDay = wheelData
            }
            mDaysData.add(wheelData)
        }
    }

    /**
     * Takes a 1-based month and sets day 1 of it, then rolls the day back by one. Roll wraps
     * inside the month without changing the month, so the result is the last day; a 30-day month
     * yields 30.
     */
    private fun getDaysInMonth(
        year: Int, month: Int
    ) = Calendar.getInstance().apply {
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, 1)
        roll(Calendar.DAY_OF_MONTH, -1)
    }.get(Calendar.DAY_OF_MONTH)

    /**
     * 根据当前选中的年 月根据当前时间重新查询当月最大日数渲染在日控件中
     */
    private fun refreshDaysData() {
        // Needs both a year and a month, otherwise the day list is left as it is.
        val yearSelect = nSelectYan ?: return
        val monthSelect = nSelectMonth ?: return
        val daysInMonthCalendar = getDaysInMonth(yearSelect.id, monthSelect.id)
        // An equal length means the existing day items stay valid, so the list, the selection and
        // the wheel are left untouched.
        if (mDaysData.size == daysInMonthCalendar) return
        mDaysData.clear()
        // Example: day 31 is chosen, then a 30-day month is picked, so the day is cleared and the
        // fallback below selects day 1. Day 15 would instead be remapped to the new day-15 item.
        nSelectDay?.let {
            if (it.id > daysInMonthCalendar) {
                 nSelectDay = null
            }
        }
        for (i in 1..daysInMonthCalendar) {
            val wheelData = WheelData(i, "${i}日")
            nSelectDay?.let {
                if (i == it.id) {
                    nSelectDay = wheelData
                }
            }
            mDaysData.add(wheelData)
        }
        if (null == nSelectDay && mDaysData.isNotEmpty()) {
            nSelectDay = mDaysData[0]
        }
        // The wheel gets the rebuilt list first and then the remapped selection.
        mBinding.aiWheelViewDay.setData(mDaysData)
        mBinding.aiWheelViewDay.setSelect(nSelectDay)
    }

    /**
     * 外部设置时间
     */
    fun setSelect(year: Int, month: Int, day: Int) {
        // A year outside the built range or a month outside 1..12 leaves the earlier choice in
        // place.
        mYearData.firstOrNull { it.id == year }?.let { nSelectYan = it }
        mMonthData.firstOrNull { it.id == month }?.let { nSelectMonth = it }
        refreshDaysData()
        // Runs after refreshDaysData, so the day is looked up in the list for the new month; a day
        // past its end gives null.
        nSelectDay = mDaysData.firstOrNull { it.id == day }
        mBinding.aiWheelViewYear.setSelect(nSelectYan)
        mBinding.aiWheelViewMonth.setSelect(nSelectMonth)
        mBinding.aiWheelViewDay.setSelect(nSelectDay)
    }

    fun getSelectData() : Triple<WheelData, WheelData, WheelData>? {
        // Falls back to the wheel's own selection when a field is null, and returns null only if a
        // part is missing from both.
        val yearSelectData = nSelectYan ?: mBinding.aiWheelViewYear.getSelectData()
        val monthSelectData = nSelectMonth ?: mBinding.aiWheelViewMonth.getSelectData()
        val daySelectData = nSelectDay ?: mBinding.aiWheelViewDay.getSelectData()
        return if (null != yearSelectData && null != monthSelectData && null != daySelectData) {
            Triple(yearSelectData, monthSelectData, daySelectData)
        } else {
            null
        }
    }
}
