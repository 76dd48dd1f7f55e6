/*
 * Drives a home screen that shows weather for the located city, a three-level area picker that
 * feeds a paged list of charge stations, and a countdown to a project time saved in shared
 * preferences. Nothing is set up until the fragment first becomes visible; then views are bound,
 * LiveData observers are attached and the location permission is checked. Area choices chain city,
 * then districts, then sub-areas, then stations through the view model; each result reaches an
 * observer that either takes the first entry or opens a wheel dialog, depending on the shared
 * autoSelectArea flag. Station pages are counted by RunStepCounter. The countdown lives in
 * remainingSeconds, which refreshCountdown rebuilds from preferences and TickCallback lowers once
 * a second.
 */
package com.zm.sport_zy.fragment

import android.Manifest
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.graphics.toColorInt
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.mediamain.android.adapter.ArrayWheelAdapter
import com.mediamain.android.format.DateFormatUtil
import com.mediamain.android.helper.DateHelper
import com.mediamain.android.helper.LocationHelper
import com.mediamain.android.helper.PermissionTipHelper
import com.mediamain.android.listener.OnItemSelectedListener
import com.mediamain.android.view.CustomLoadMoreView
import com.qn.dcp.R
import com.zm.common.BaseActivity
import com.zm.common.BaseFragment
import com.zm.common.Kue
import com.zm.common.util.LogUtils
import com.zm.common.util.StringUtils
import com.zm.sport_zy.adapter.XlybHomeAdapter
import com.zm.sport_zy.bean.DcpTimeEntity
import com.zm.sport_zy.bean.XlybAreaEntity
import com.zm.sport_zy.bean.XlybChargeStationEntity
import com.zm.sport_zy.contrarywind.view.WheelView
import com.zm.sport_zy.modle.XlybViewModel
import configs.Constants
import configs.getSp
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Every view field stays null until bindViews runs, so any ?. write made before first visibility
 * does nothing.
 */
class ZyRunFragment : BaseFragment() {

    private var tempOneView: AppCompatTextView? = null
    private var tempTwoView: AppCompatTextView? = null
    private var tempThreeView: AppCompatTextView? = null

    private var emergencyPowerView: TextView? = null
    private var cityPickView: AppCompatTextView? = null
    private var districtPickView: AppCompatTextView? = null
    private var subAreaPickView: AppCompatTextView? = null

    private var setUpImageView: ImageView? = null
    private var dayView: TextView? = null
    private var hourView: TextView? = null
    private var minuteView: TextView? = null
    private var titleView: TextView? = null
    private var locationHelper: LocationHelper? = null
    /**
     * Becomes true only when applyCity receives a non-empty city; after that, taps on the city
     * label do nothing and later location callbacks only log.
     */
    private var cityLocated = false
    /**
     * Restored from preferences by checkLocationPermission and set by a denied request; while it
     * is true, tapping the city label neither shows the tip dialog nor asks for permission again.
     */
    private var rejectPermissionDialog: Boolean = false

    private var cityNameView: AppCompatTextView? = null

    private var dateTimeView: AppCompatTextView? = null
    private var todayWeatherView: AppCompatTextView? = null
    private var typeOneView: AppCompatTextView? = null
    private var typeTwoView: AppCompatTextView? = null
    private var typeThreeView: AppCompatTextView? = null
    private var tvOne: AppCompatTextView? = null

    private var tempView: AppCompatTextView? = null

    /**
     * Registered in a property initializer, as the Activity Result API requires registration
     * during the fragment's initialization rather than later, in a click handler.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            PermissionTipHelper.getDialog()?.dismiss()
            if (isGranted) {
                startLocationFlow()
            } else {
                rejectPermissionDialog = true
                // The refusal is persisted so that the next checkLocationPermission restores it,
                // and the city label stops prompting across launches.
                getSp(Kue.kue).edit {
                    putBoolean("IS_REJECT_PERMISSION_DIALOG", true)
                }
                val hwTipsDialogFragment = HwTipsDialogFragment()
                hwTipsDialogFragment.show(requireFragmentManager(), "hwTipsDialogFragment")
                // The city label falls back to a yellow tap prompt; cgjCityLiveData or applyCity
                // later turns it white again.
                cityNameView?.text = "点击获取当前位置和天气"
                cityNameView?.setTextColor("#FFDF5B".toColorInt())
                LogUtils.debug(TAG, "定位权限被拒绝")
            }

        }

    /**
     * Seconds left until the saved project time, or -1 when there is none or it has passed;
     * TickCallback only counts while this is above zero.
     */
    private var remainingSeconds: Long = -1

    /**
     * Handler(Callback) binds to the looper of the thread that constructs the fragment.
     */
    private val tickHandler: Handler = Handler(TickCallback())
    /**
     * Never changed in this class, so the first station request after an area choice always asks
     * for page 1.
     */
    private var pageNo = 1

    /**
     * Next station page number: reset to 1 when sub-areas arrive, raised after each page, and read
     * by the load-more listener.
     */
    private val counter = RunStepCounter()

    private val viewModel: XlybViewModel by lazy {
        ViewModelProviders.of(this).get(XlybViewModel::class.java)
    }

    private val homeAdapter: XlybHomeAdapter by lazy {
        XlybHomeAdapter()
    }

    /**
     * While true, each area observer takes the first entry without a dialog. It starts true so the
     * startup chain from loadCities runs unattended down to the station list. A picker tap clears
     * it, and confirming a dialog sets it back, so the levels below then fill in on their own.
     * Example: tap the district picker, pick a district and submit; the sub-area result then
     * auto-selects its first entry and loads stations.
     */
    private var autoSelectArea: Boolean = true

    /**
     * The current selection sent to loadChargeStations; a higher level clears the lower ones, so a
     * stale district or sub-area is never sent with a new city.
     */
    private var cityKey = ""
    private var districtName = ""
    private var subAreaName = ""
    /**
     * The entry highlighted in the open dialog, seeded with the list's first entry and updated as
     * the wheel scrolls; submit passes it to the level's block.
     */
    private var areaName = ""

    private fun observeViewModels() {
        viewModel.cgjWeatherLiveData.observe(this, Observer {
            LogUtils.debug(TAG, "cgjWeatherLiveData=")
            // Entries 0 to 2 fill the three slots, and entry 0 also fills the today label; a
            // shorter list leaves the later slots with their previous text.
            if (it.isNotEmpty()) {
                typeOneView?.text = it[0].type.trim()
                tempOneView?.text = it[0].low + "/" + it[0].high
                todayWeatherView?.text = it[0].type.trim()
            }
            if (it.size > 1) {
                typeTwoView?.text = it[1].type.trim()
                tempTwoView?.text = it[1].low + "/" + it[1].high
            }
            if (it.size > 2) {
                typeThreeView?.text = it[2].type.trim()
                tempThreeView?.text = it[2].low + "/" + it[2].high
            }
        })

        // Set once when observers are attached, so it needs dateTimeView already bound; it is not
        // refreshed afterwards.
        dateTimeView?.text =
            DateFormatUtil.formatNow("MM月dd日") + "  " + DateHelper.getWeek(Date())

        viewModel.cgjCityLiveData.observe(this, Observer {
            cityNameView?.text = it.cityZh
            cityNameView?.setTextColor(Color.parseColor("#FFFFFF"))
            // An empty temperature keeps the previous value rather than blanking the label.
            if (!StringUtils.isEmpty(it.temp)) {
                tempView?.text = it.temp
            }
            LogUtils.debug(TAG, "当前温度=" + it.temp)

        })

        // A chosen city clears the district and sub-area names and labels before districts load.
        viewModel.cityListLiveData.observe(this, Observer {
            showAreaDialog(it) { value ->
                cityKey = value
                cityPickView?.text = cityKey

                districtName = ""
                districtPickView?.text = districtName

                subAreaName = ""
                subAreaPickView?.text = subAreaName

                viewModel.loadDistricts(cityKey)
            }
        })

        // A chosen district clears only the sub-area, then loads the sub-areas for that district
        // name.
        viewModel.districtListLiveData.observe(this, Observer {
            showAreaDialog(it) { value ->
                districtName = value
                districtPickView?.text = districtName

                subAreaName = ""
                subAreaPickView?.text = subAreaName

                viewModel.loadSubAreas(value)
            }
        })

        viewModel.subAreaListLiveData.observe(this, Observer {
            // Reset here so that the next station page replaces the list rather than appending to
            // the old area's stations.
            counter.reset()

            // With no sub-areas, stations load straight away with the current subAreaName, which
            // the city and district pickers have cleared to "".
            if (it.isNullOrEmpty()) {
                viewModel.loadChargeStations(cityKey, districtName, subAreaName, pageNo)
            } else {
                // The chosen sub-area replaces subAreaName, then page pageNo of stations is
                // requested for all three levels.
                showAreaDialog(it) { value ->
                    subAreaName = value
                    subAreaPickView?.text = value

                    viewModel.loadChargeStations(cityKey, districtName, subAreaName, pageNo)
                }
            }
        })

        viewModel.chargeStationLiveData.observe(this, Observer {
            // The first page after a reset replaces the adapter data and later pages append; the
            // cast requires the delivered list to be a MutableList at runtime.
            if (counter.isFirstStep) {
                homeAdapter.setNewData(it as MutableList<XlybChargeStationEntity>)
            } else {
                homeAdapter.addData(it)
            }

            // A page with fewer than 10 items is taken as the last one and ends load-more; for
            // example, 7 items call loadMoreEnd, while 10 items leave loading armed for another
            // page.
            if (it.size < 10) {
                homeAdapter.loadMoreModule?.loadMoreEnd()
            } else {
                homeAdapter.loadMoreModule?.loadMoreComplete()
            }

            // Raised after every page, so after page 1 the count is 2 and the next load-more asks
            // for page 2.
            counter.increment()
        })
    }

    /**
     * A non-empty city marks the location as found and fetches its weather. An empty city leaves
     * cityLocated false and asks the view model for the city instead, so a later location callback
     * can still call this again.
     */
    private fun applyCity(city: String) {
        if (!StringUtils.isEmpty(city)) {
            cityNameView?.text = city
            cityNameView?.setTextColor(Color.parseColor("#FFFFFF"))

            cityLocated = true

            viewModel.loadCityWeather(requireActivity(), city)

            LogUtils.debug(TAG, "定位成功，当前城市${city}")
        } else {
            LogUtils.debug(TAG, "城市为空，请求接口获取城市")
            viewModel.requestCity(requireActivity())
        }
    }

    /**
     * The stored refusal is read first so that the city tap respects an earlier denial. Nothing is
     * requested here: only an already granted permission starts location and loads cities,
     * otherwise the user must tap the city label. refreshCountdown runs in both cases, which
     * starts the tick chain.
     */
    private fun checkLocationPermission() {
        rejectPermissionDialog =
            getSp(Kue.kue).getBoolean("IS_REJECT_PERMISSION_DIALOG", false)

        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LogUtils.debug(TAG, "权限同意")
            startLocationFlow()

            // Called while autoSelectArea is still true, so the city result cascades automatically
            // down to the first station page.
            viewModel.loadCities()
        }

        refreshCountdown()
    }

    /**
     * Load-more asks for page counter.count, which is the number of pages received plus one.
     * EnableLoadMoreIfNotFullPage lets it fire even when the list does not fill the screen.
     */
    private fun setupLoadMore() {
        homeAdapter.loadMoreModule?.setOnLoadMoreListener {
            viewModel.loadChargeStations(cityKey, districtName, subAreaName, counter.count)
        }

        homeAdapter.loadMoreModule?.isEnableLoadMore = true
        homeAdapter.loadMoreModule?.isAutoLoadMore = true
        homeAdapter.loadMoreModule?.loadMoreView = CustomLoadMoreView()
        homeAdapter.loadMoreModule?.isEnableLoadMoreIfNotFullPage = true
    }

    private fun bindViews(view: View) {
        // tvOne and titleView come from the module's own R, while the other ids come from the
        // app's R, so each id must exist in its own resource class.
        tvOne = view.findViewById(com.zm.sport_zy.R.id.tv_one)

        cityNameView = view.findViewById(R.id.tv_city_name)

        dateTimeView = view.findViewById(R.id.tv_date_time)
        todayWeatherView = view.findViewById(R.id.tv_time_date)
        typeOneView = view.findViewById(R.id.tv_type_one)
        typeTwoView = view.findViewById(R.id.tv_type_two)
        typeThreeView = view.findViewById(R.id.tv_type_three)
        tempView = view.findViewById(R.id.tv_temp)
        tempOneView = view.findViewById(R.id.tv_temp_one)
        tempTwoView = view.findViewById(R.id.tv_temp_two)
        tempThreeView = view.findViewById(R.id.tv_temp_three)
        emergencyPowerView = view.findViewById(R.id.yjdy)
        setUpImageView = view.findViewById(R.id.set_up_image)
        dayView = view.findViewById(R.id.day)
        hourView = view.findViewById(R.id.hh)
        minuteView = view.findViewById(R.id.mm)
        titleView = view.findViewById(com.zm.sport_zy.R.id.title)
        // Taps only act before a city is located. If permission is granted, location reruns; if
        // not, the tip dialog and the system request are shown unless a denial was recorded.
        cityNameView?.setOnClickListener {
            if (!cityLocated) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    startLocationFlow()
                } else {
                    if (!rejectPermissionDialog) {
                        PermissionTipHelper.showDialog(requireActivity())
                        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                }

            }

        }

        emergencyPowerView?.setOnClickListener {
            router.push(path = "/hw_run/describe_fragment")
        }

        cityPickView = view.findViewById(R.id.tv_pick1)
        cityPickView?.setOnClickListener {
            autoSelectArea = false
            viewModel.loadCities()
        }

        districtPickView = view.findViewById(R.id.tv_pick2)
        districtPickView?.setOnClickListener {
            autoSelectArea = false
            // Uses the label text rather than cityKey; the two match because choosing a city
            // writes both.
            viewModel.loadDistricts(cityPickView?.text.toString())
        }

        subAreaPickView = view.findViewById(R.id.tv_pick3)
        subAreaPickView?.setOnClickListener {
            autoSelectArea = false
            viewModel.loadSubAreas(districtPickView?.text.toString())
        }

        val rvHome = view.findViewById<RecyclerView>(R.id.rv_home)
        rvHome.setHasFixedSize(false)
        rvHome.layoutManager = LinearLayoutManager(context)
        rvHome.adapter = homeAdapter
        // Child ids must be registered here for setOnItemChildClickListener to receive their
        // clicks.
        homeAdapter.addChildClickViewIds(R.id.tv_copy)

        setupLoadMore()
        homeAdapter.setOnItemChildClickListener { adapter, childView, position ->
            if (childView.id == R.id.tv_copy) {
                val clipboardManager =
                    BaseActivity.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies the address when it has text, otherwise the station name.
                if (homeAdapter.data[position].cdz_addr.isNullOrEmpty()) {
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            Constants.PACKAGE_NAME,
                            homeAdapter.data[position].cdz_name
                        )
                    )
                } else {
                    clipboardManager.setPrimaryClip(
                        ClipData.newPlainText(
                            Constants.PACKAGE_NAME,
                            homeAdapter.data[position].cdz_addr
                        )
                    )
                }
                toast("复制成功")
            }
        }
        // The dialog is prefilled from the saved project, together with a remaining-time text
        // computed on the spot, or is given null when nothing is saved.
        setUpImageView?.setOnClickListener {
            val addClockAndProjectDialog = DcpAddClockAndProjectDialog()

            val message = getSp(Kue.kue).getString(DcpAddClockAndProjectDialog.TIME_MESSAGE_LIST, "")
            if (StringUtils.isEmpty(message)) {
                addClockAndProjectDialog.setEntity(null)
            } else {
                val entity = Gson().fromJson(
                    message,
                    DcpTimeEntity::class.java
                )
                val projectId: Int = entity.projectId
                val projectName: String = entity.projectName
                val projectDate: String = entity.projectDate
                val projectTime: String = entity.projectTime
                val simpleDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
                var date: Date? = null
                try {
                    // The parse expects the saved date and time to join into the pattern above; a
                    // ParseException leaves date null.
                    date = simpleDateFormat.parse(projectDate + " " + projectTime)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

                //毫秒
                val diff = (date?.time ?: 0) - System.currentTimeMillis()
                val total: Long = diff / 1000
                // Example: diff 90,061,000 ms gives total 90,061 s, day 1, hh 90,061/3600 = 25 %
                // 24 = 1, mm 1501 % 60 = 1 and ss 1, so the day-form text is used.
                val day: Long = diff / 3600 / 24 / 1000
                val hh: Long = total / 3600 % 24
                val mm: Long = total / 60 % 60
                val ss: Long = total % 60

                val time: String = if (day > 0) {
                    day.toString() + "天" + hh + "小时" + mm + "分钟" + ss + "秒"
                } else {
                    hh.toString() + "小时" + mm + "分钟" + ss + "秒"
                }
                val remainingText = if (diff > 0) {
                    time
                } else {
                    "时间已到"
                }
                addClockAndProjectDialog.setEntity(
                    DcpTimeEntity(
                        projectId,
                        projectName,
                        projectDate,
                        projectTime,
                        remainingText
                    )
                )
            }


            // After the dialog reports saved data, refreshCountdown re-reads preferences so the
            // header shows the new project.
            addClockAndProjectDialog.dataCallback = {
                refreshCountdown()
            }

            addClockAndProjectDialog.show(
                childFragmentManager,
                "hxnzAddClockAndProjectDialog"
            )
        }
    }

    /**
     * A new LocationHelper is created on each call. The cached city is applied at once, then
     * updates start, and the listener retries applyCity only while no city has been located.
     */
    private fun startLocationFlow() {
        tvOne?.visibility = View.VISIBLE

        locationHelper = LocationHelper(requireActivity())

        val city = LocationHelper.getCity()

        applyCity(city)

        locationHelper?.start()
        locationHelper?.setOnLocationListener(object : LocationHelper.OnLocationListener {
            override fun getLocation() {
                if (!cityLocated) {
                    val cityLocation = LocationHelper.getCity()
                    LogUtils.debug(TAG, "定位成功回调，当前城市${cityLocation}")
                    applyCity(cityLocation)
                } else {
                    LogUtils.debug(TAG, "定位成功回调")
                }
            }
        })
    }

    /**
     * Requires a non-empty list, since index 0 is read first; the sub-area observer guards against
     * empty lists, but the city and district observers pass theirs straight through.
     */
    private fun showAreaDialog(
        areaList: List<XlybAreaEntity>, block: (String) -> Unit = {}
    ) {
        areaName = areaList[0].name

        if (autoSelectArea) {
            block(areaName)
            return
        }

        // A full-width dialog anchored to the bottom. Cancel dismisses without calling block and
        // leaves autoSelectArea false.
        val dialog = Dialog(context, com.zm.sport_zy.R.style.DialogBottomStyle)
        val view = LayoutInflater.from(context).inflate(R.layout.xlyb_dialog_area, null)
        dialog.setContentView(view)

        val window = dialog.window

        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM

        window.attributes = params

        val btnCancel = view.findViewById<Button>(R.id.btnCancel)
        btnCancel.setOnClickListener { dialog.dismiss() }
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)
        btnSubmit.setOnClickListener {
            // Set before block runs, so the level loaded by block auto-selects its first entry.
            autoSelectArea = true
            block(areaName)
            dialog.dismiss()
        }

        val wheelView = view.findViewById<WheelView>(R.id.wheelview)
        wheelView.setCyclic(false)
        wheelView.setAdapter(ArrayWheelAdapter(areaList))
        wheelView.setIsOptions(true)
        wheelView.setOnItemSelectedListener(OnItemSelectedListener { index ->
            areaName = areaList[index].name
        })
        // Index 0 matches the seeded areaName, so submitting without scrolling picks the first
        // entry.
        wheelView.setCurrentItem(0)

        dialog.show()
    }

    /**
     * Positive time left sets remainingSeconds and the day, hour and minute labels; otherwise
     * everything is reset to -1 and zeros. Any pending tick is removed before a new one is posted,
     * so repeated calls keep a single chain.
     */
    private fun refreshCountdown() {
        var day: Long
        var mm: Long
        var hh: Long
        val message = getSp(Kue.kue).getString(DcpAddClockAndProjectDialog.TIME_MESSAGE_LIST, "")
        if (StringUtils.isEmpty(message)) {
            remainingSeconds = -1
            titleView?.text = ""
            dayView?.text = "0"
            hourView?.text = "0"
            minuteView?.text = "0"
        } else {
            val entity = Gson().fromJson(
                message,
                DcpTimeEntity::class.java
            )
            val projectName = entity.projectName
            val projectDate = entity.projectDate
            val projectTime = entity.projectTime
            val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
            var date: Date? = null
            try {
                date = simpleDateFormat.parse("$projectDate $projectTime")
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            //毫秒
            val diff = (date?.time ?: 0) - System.currentTimeMillis()
            if (diff > 0) {
                val ss: Long = diff / 1000
                remainingSeconds = ss
                // Example: diff 3,723,000 ms gives ss 3723, day 0, hh 1 and mm 2.
                day = diff / 3600 / 24 / 1000
                hh = ss / 3600 % 24
                mm = ss / 60 % 60

                val time: String = if (day > 0) {
                    day.toString() + "天" + hh + "小时" + mm + "分钟"
                } else {
                    hh.toString() + "小时" + mm + "分钟"
                }
                LogUtils.debug(TAG, projectName)
                titleView?.text = projectName
                dayView?.text = day.toString()
                hourView?.text = hh.toString()
                minuteView?.text = mm.toString()
            } else {
                remainingSeconds = -1
                titleView?.text = ""
                dayView?.text = "0"
                hourView?.text = "0"
                minuteView?.text = "0"
            }
        }

        tickHandler.removeMessages(MSG_TICK)
        tickHandler.sendEmptyMessageDelayed(MSG_TICK, 1000)
        LogUtils.debug(TAG, "mDelayHandler")

    }

    /**
     * Takes seconds, not milliseconds, and splits them into days, hours and minutes, dropping the
     * seconds. Example: 90,061 gives 1 day, 1 hour and 1 minute. The Int products such as
     * 86,400,000 fit in Int before widening.
     */
    fun showRemainingTime(diff: Long) {
        val ms = diff * 1000
        val day = ms / (24 * 60 * 60 * 1000)
        val restOfDay = ms - day * (24 * 60 * 60 * 1000)
        val hour = restOfDay / (60 * 60 * 1000)
        val min = (restOfDay - hour * (60 * 60 * 1000)) / (60 * 1000)
        LogUtils.debug(TAG, "时间$day$hour$min")
        dayView?.text = day.toString()
        hourView?.text = hour.toString()
        minuteView?.text = min.toString()
    }

    /**
     * Re-reads the countdown whenever the back stack changes, for example on returning from a
     * pushed page.
     */
    override fun onBackStackChanged() {
        super.onBackStackChanged()

        refreshCountdown()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hw_run_fragment, container, false)
    }

    /**
     * bindViews must run before observeViewModels, because the observers and the date label write
     * into the bound views.
     */
    override fun onFragmentFirstVisible() {
        super.onFragmentFirstVisible()

        view?.let {
            bindViews(it)
        }

        observeViewModels()

        checkLocationPermission()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the pending tick ends the self-rescheduling chain, which would otherwise keep
        // posting after the views are gone.
        tickHandler.removeMessages(MSG_TICK)
    }

    /**
     * Drives the per-second countdown. It keeps rescheduling itself every second even when nothing
     * is counting, so a countdown set later by refreshCountdown starts ticking without a restart. The
     * chain ends when the view is destroyed.
     */
    inner class TickCallback : Handler.Callback {

        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_TICK) {
                // Decremented before display, so the labels show the value after this second has
                // passed.
                if (remainingSeconds > 0) {
                    --remainingSeconds
                    showRemainingTime(remainingSeconds)
                    LogUtils.debug(TAG, "handleMessage")
                }

                tickHandler.sendEmptyMessageDelayed(MSG_TICK, 1000)
            }
            // Returning false also passes the message to the Handler's own handleMessage, which
            // does nothing on a plain Handler.
            return false
        }

    }

    /**
     * Pages are numbered from 1, and isFirstStep tells the station observer whether to replace or
     * append.
     */
    class RunStepCounter {

        var count = 1

        val isFirstStep: Boolean
            get() = count == 1

        fun increment() {
            count += 1
        }

        fun reset() {
            count = 1
        }
    }

    companion object {
        const val TAG = "ZyRunFragment"

        /**
         * The message code used for both posting and removeMessages, so only tick messages are
         * cleared.
         */
        const val MSG_TICK = 99

        fun newInstance(): ZyRunFragment {
            return ZyRunFragment()
        }
    }
}
