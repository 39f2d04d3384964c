/*
 * Lets the user pick an address from points of interest near a spot on a Baidu map, and returns
 * the chosen PoiInfo to the caller. initData gets the BaiduMap once and calls setUpMap, which
 * wires the camera and search listeners. It then optionally centres the camera on a location
 * passed in the intent and starts a first search from a passed Consignee. Each time the camera
 * settles, a nearby search runs around the new centre and the centre marker moves. Every search
 * result replaces mDisplayDataList, which the inner adapter reads directly. mFirstSearch holds off
 * the camera-driven search until the consignee search has answered.
 */
package com.lenovo.club.app.page

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.baidu.mapapi.search.poi.PoiSortType
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseActivityKtWrapper
import com.lenovo.club.app.databinding.ActivityAddressChooseMapBinding
import com.lenovo.club.app.databinding.ItemAddressChooseBinding
import com.lenovo.club.app.page.mallweb.util.AMapLocationUtil
import com.lenovo.club.app.page.user.dialog.CustomAddressChooseDialog
import com.lenovo.club.app.service.mall.model.Consignee
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.KeyboardHelper
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.dp2px
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AddressChooseMapActivity: BaseActivityKtWrapper<ActivityAddressChooseMapBinding>() {
    /**
     * Callers put a Bundle under EXTRA_BD_LOCATION holding the four nested keys below. The pick
     * comes back under RESULT_KEY with RESULT_CODE as the result code.
     */
    companion object {
        const val EXTRA_CONSIGNEE = "consignee"
        const val EXTRA_BD_LOCATION = "bdLocation"
        const val EXTRA_BD_LOCATION_LATITUDE = "latitude"
        const val EXTRA_BD_LOCATION_LONGITUDE = "longitude"
        const val EXTRA_BD_LOCATION_RADIUS = "radius"
        const val EXTRA_BD_LOCATION_DIRECTION = "direction"
        const val RESULT_KEY = "addressChooseResult"
        const val RESULT_CODE = 200
    }

    /**
     * The adapter has no copy of its own and indexes mDisplayDataList directly, so the list must
     * be changed in place and then notified.
     */
    private val addressAdapter = AddressAdapter()
    private var mDisplayDataList: MutableList<PoiInfo> = mutableListOf()

    private var mLocationInfo: LocationInfo? = null
    /**
     * first is the text shown in tvCurrentCity and used as the city for keyword searches; second
     * comes from the dialog's cityCode or the consignee's cityNo. It starts as Beijing with an
     * empty second value.
     */
    var mCurrentUserChooseCity: Pair<String, String> = "北京市" to ""
    private val mPoiSearch = PoiSearch.newInstance()
    /**
     * True only while the consignee search started in initData is pending; any POI result sets it
     * back to false.
     */
    private var mFirstSearch: Boolean = false
    private var mConsignee: Consignee? = null
    private var mAddressDialog: CustomAddressChooseDialog? = null
    /**
     * Only one centre marker exists at a time; processMaker removes this one before adding the
     * next.
     */
    private var mLastMarker: Marker? = null

    override fun getViewBinding() = ActivityAddressChooseMapBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        // The map view has to get onCreate with the saved state before it draws, and later gets
        // each lifecycle callback forwarded below.
        binding.map.onCreate(this@AddressChooseMapActivity, savedInstanceState)
    }

    /**
     * Assigned once in initData; setUpMap, processMaker and setupLocationStyle dereference it with
     * !!.
     */
    private var aMap: BaiduMap? = null

    private fun setUpMap() {
        aMap?:return
        binding.map.showZoomControls(false)
        aMap!!.isMyLocationEnabled = true
        aMap!!.setOnMapStatusChangeListener(object :
            BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(p0: MapStatus?) {

            }

            override fun onMapStatusChange(p0: MapStatus?) {

            }

            override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {

            }

            // Also fires after the animateMapStatus in initData, so the first nearby search around
            // the passed location starts here and not in initData.
            override fun onMapStatusChangeFinish(p0: MapStatus?) {
                Logger.debug(TAG,"onMapStatusChangeFinish:==> $p0")
                if (!mFirstSearch){
                    //非首次搜索时，以当前视角中心点搜索
                    doPoISearch(latitude = p0?.target?.latitude, longitude = p0?.target?.longitude)
                }
                processMaker(p0?.target?.longitude,p0?.target?.latitude)
            }
        })
        mPoiSearch.setOnGetPoiSearchResultListener(object :
            OnGetPoiSearchResultListener {
            // Handles results from both nearby and city searches. A null result or a null allPoi
            // leaves the list empty, which clears the list on screen.
            override fun onGetPoiResult(p0: PoiResult?) {
                Logger.debug(TAG,"onGetPoiResult PoiResult:==> ${p0?.allPoi}")
                if (mFirstSearch){
                    mFirstSearch = false
                }
                mDisplayDataList.clear()
                p0?.run { mDisplayDataList.addAll(allPoi?: listOf()) }
                addressAdapter.notifyDataSetChanged()
            }

            override fun onGetPoiDetailResult(p0: PoiDetailResult?) {

            }

            override fun onGetPoiDetailResult(p0: PoiDetailSearchResult?) {

            }

            override fun onGetPoiIndoorResult(p0: PoiIndoorResult?) {

            }
        })
        setupLocationStyle()
    }

    /**
     * 地图视角中心标注
     */
    private fun processMaker(longitude: Double?,latitude: Double?){
        //清除上一个
        mLastMarker?.remove()
        // The old marker is already removed, so a status with no target leaves the map with no
        // centre marker.
        if (longitude == null || latitude == null){
            return
        }
        val options = MarkerOptions().apply {
            //中心地址小点
            position(LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.iv_center_location_marker))
            visible(true)
        }
        // addOverlay returns a general overlay; the cast is what lets the next call remove it.
        mLastMarker = aMap!!.addOverlay(options) as Marker
    }
    private fun setupLocationStyle() {

        // Sets how the my-location layer draws the point given to setMyLocationData in initData:
        // the gps_point icon with direction shown, and a translucent blue accuracy circle.
        aMap!!.setMyLocationConfiguration(
            MyLocationConfiguration(
                MyLocationConfiguration.LocationMode.NORMAL,  // LocationMode定位模式：NORMAL普通、FOLLOWING跟随、COMPASS罗盘
                true,  // enableDirection 是否允许显示方向信息
                BitmapDescriptorFactory.fromResource(R.drawable.gps_point),  // 设置定位图标，可以自定义，若需使用default传入null即可
                Color.argb(180, 3, 145, 255),  // accuracyCircleFillColor 精度圈的填充颜色
                Color.argb(10, 0, 0, 180) // accuracyCircleStrokeColor 精度圈的边框颜色
            )
        )
    }

    /**
     * 周边地点搜索
     * */
    private fun doPoISearch(
        key: String? = "小区${'$'}公司${'$'}餐厅${'$'}酒店",
        latitude: Double? = null,
        longitude: Double? = null,
        city: String? = null
    ) {
        Logger.debug(TAG,"doPoISearch, key=$key, latitude=$latitude, longitude=$longitude, city=$city")
        if (latitude != null && longitude != null){
            //周边地点推荐
            val option = PoiNearbySearchOption()
                .sortType(PoiSortType.distance_from_near_to_far)
                .location(LatLng(latitude, longitude))
                .radius(400).keyword(key).pageNum(0)
                .pageCapacity(30)
            mPoiSearch.searchNearby(option)
        }else {
            val option = PoiCitySearchOption().city(city).keyword(key).pageNum(0).pageCapacity(30)
            mPoiSearch.searchInCity(option)
        }
    }


    override fun onResume() {
        super.onResume()
        binding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.map.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the shared location helper as well, because this screen turned on my-location
        // display.
        mPoiSearch.destroy()
        binding.map.onDestroy()
        aMap?.run { isMyLocationEnabled = false }
        AMapLocationUtil.getInstance().stopLocation()
    }

    override fun onClick(v: View?) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun initView() {
        //地址列表
        binding.rvAddressList.apply {
            layoutManager = LinearLayoutManager(this@AddressChooseMapActivity)
            adapter = addressAdapter
            addItemDecoration(ItemDecoration(25))
        }
        //当前城市和区
        binding.tvCurrentCity.text = mCurrentUserChooseCity.first
        // The dialog is built once and reused. The isAdded check keeps a second tap from showing
        // it again while it is still open.
        binding.tvCurrentCity.setOnClickListener {
            if (mAddressDialog == null){
                mAddressDialog = CustomAddressChooseDialog()
                mAddressDialog!!.setData(2){
                    binding.tvCurrentCity.text = it.cityName
                    mCurrentUserChooseCity = it.cityName to it.cityCode
                }
            }
            if (!mAddressDialog!!.isAdded){
                mAddressDialog!!.show(supportFragmentManager, "CustomAddressChooseDialog")
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        //输入
        binding.etSearch.setOnEditorActionListener { textView, actionId, keyEvent ->
            val text = textView.text
            // Returning false for empty text lets the keyboard handle the action itself.
            if (text.isNullOrEmpty()){
                return@setOnEditorActionListener false
            }
            if (actionId == EditorInfo.IME_ACTION_SEARCH){
                //进行搜索
                KeyboardHelper.hideKeyboard(this)
                // No coordinates are passed, so this is always a city-wide keyword search in the
                // city name on screen.
                doPoISearch(textView.text.toString(),city = mCurrentUserChooseCity.first)
                true
            }else{
                false
            }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.map.onSaveInstanceState(outState)
    }

    override fun initData() {
        // Bundle.getDouble and getFloat return 0 for a missing key, so a partial bundle gives a
        // location at 0,0.
        val extra = intent.getBundleExtra(EXTRA_BD_LOCATION)
        mLocationInfo  = if (null != extra) {
            LocationInfo(
                extra.getDouble(EXTRA_BD_LOCATION_LONGITUDE),
                extra.getDouble(EXTRA_BD_LOCATION_LATITUDE),
                extra.getFloat(EXTRA_BD_LOCATION_RADIUS),
                extra.getFloat(EXTRA_BD_LOCATION_DIRECTION)
            )
        } else null
        val consignee =  intent.getSerializableExtra(EXTRA_CONSIGNEE) as? Consignee
        if (consignee != null) mConsignee = consignee
        Logger.debug(TAG,"initData, location=$mLocationInfo, consignee=$mConsignee")
        //定位当前位置
        if (aMap == null){
            aMap = binding.map.map
            setUpMap()
        }
        // Browse mode keeps the map set up but skips the camera move and the consignee search.
        if (TDevice.isBrowseMode()){
            TDevice.showBrowseExitView(this@AddressChooseMapActivity)
            return
        }
        if (mLocationInfo != null){
            // The pair stores longitude first, so .second is passed as latitude below and in
            // LatLng.
            val locData = (mLocationInfo!!.longitude to mLocationInfo!!.latitude)
            val mCurrentAccracy = mLocationInfo!!.radius
            val locationData = MyLocationData.Builder()
                .accuracy(mCurrentAccracy)
                .direction(mLocationInfo!!.direction)
                .latitude(locData.second)
                .longitude(locData.first).build()
            aMap!!.setMyLocationData(locationData)
            // When this animation settles, onMapStatusChangeFinish runs a nearby search at zoom 17
            // around the location unless mFirstSearch is set.
            aMap!!.animateMapStatus(
                MapStatusUpdateFactory.newMapStatus(
                    MapStatus.Builder()
                        .target(LatLng(locData.second, locData.first)).zoom(17f).build()
                )
            )
        }
        //根据收货地址初始化城市并搜索
        if (mConsignee != null){
            // The consignee's address becomes both the search text and the keyword. Its coordinate
            // strings decide between a nearby search and a city search.
            mCurrentUserChooseCity = mConsignee!!.cityCode to mConsignee!!.cityNo
            binding.tvCurrentCity.text = mConsignee!!.cityCode
            binding.etSearch.setText(mConsignee!!.address)
            // Set before the search starts, so a camera settle that lands before its result does
            // not start a competing nearby search.
            mFirstSearch = true
            doPoISearch(
                mConsignee!!.address,
                mConsignee!!.latitude.toDoubleOrNull(),
                mConsignee!!.longitude.toDoubleOrNull(),
                mConsignee!!.cityCode
            )
        }
    }

    /**
     * Sends back the launching intent itself with the PoiInfo added as a parcelable, then closes
     * the screen.
     */
    private fun onItemClick(data: PoiInfo) {
        val result = intent
        val bundle = Bundle()
        bundle.putParcelable(RESULT_KEY, data)
        result.putExtras(bundle)
        setResult(RESULT_CODE, result)
        finish()
    }

    inner class AddressAdapter: RecyclerView.Adapter<Vh>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
            // Inflated without a parent, so the layout params from the item XML are not applied
            // against the RecyclerView.
            return Vh(ItemAddressChooseBinding.inflate(layoutInflater))
        }

        override fun onBindViewHolder(holder: Vh, position: Int) {
            holder.bind(mDisplayDataList[position], position)
            // The position is captured at bind time. Because every result triggers
            // notifyDataSetChanged, rows are rebound before the list can shift under them.
            holder.itemView.setOnClickListener {
                onItemClick(mDisplayDataList[position])
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }

        override fun getItemCount(): Int {
            return mDisplayDataList.size
        }

    }

    class Vh(private val itemBinding: ItemAddressChooseBinding):RecyclerView.ViewHolder(itemBinding.root){

        fun bind(data: PoiInfo, position: Int) {
            itemBinding.ivMainAddress.text = data.name
            // Joins city, area and address with no separator between them.
            itemBinding.ivSubAddress.text = data.city + data.area + data.address
            // The check mark is always hidden, because this screen has no selected state.
            itemBinding.ivCheck.visibility = View.GONE
        }
    }

    /**
     * Longitude comes first here, matching the argument order used in initData.
     */
    private data class LocationInfo(val longitude:Double, val latitude: Double, val radius: Float, val direction: Float)

    class ItemDecoration(private val verticalSpace: Int):RecyclerView.ItemDecoration(){
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Adds only bottom spacing under each row, with verticalSpace converted from dp by
            // dp2px.
            outRect.bottom = verticalSpace.dp2px()
        }
    }
}
