/*
 * Shows a routed fragment with three Chinese-language pages about emergency power supplies: the
 * supply types, their features and how an EPS works. The pages appear in one title view and one
 * body view. onViewCreated finds the views and shows the types page first. It then sends taps on
 * the body text and its background layout to toggleContent, which swaps both texts and moves type
 * forward; the close icon calls router.back(). type is the only state the tap handlers share.
 */
package com.zm.sport_zy.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.qn.dcp.R
import com.zm.common.BaseFragment

import utils.ResUtils

@Route(path = "/hw_run/describe_fragment")
class DescribeFragment : BaseFragment() {

    /**
     * The page that the next tap shows, cycling 1→2→3→1. onViewCreated shows page 1, the category
     * page, so the first tap shows page 2. It is not saved to the Bundle.
     */
    var type = 2

    // Cycles through the three description pages on each tap
    fun toggleContent() {
        // Worked trace from the start value 2: the first tap shows features and sets 3, the second
        // shows the principle and sets 1, and the third shows the types page and sets 2 again. A
        // value outside 1 to 3 matches no branch, so the tap changes nothing.
        when (type) {
            1 -> {
                type = 2
                titleTv.text = "常用应急电源的种类"
                contentTv.text = categoryText
            }
            2 -> {
                type = 3
                titleTv.text = "应急电源的特点"
                contentTv.text = featuresText
            }
            3 -> {
                type = 1
                titleTv.text = "EPS的基本工作原理"
                contentTv.text = principleText
            }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_describe, container, false)
    }


    /**
     * These are set in onViewCreated, so reading them earlier, for example by calling
     * toggleContent before the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var contentTv: TextView
    lateinit var titleTv: TextView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 初始化视图
        contentTv = view.findViewById(R.id.content_tv)
        titleTv = view.findViewById(R.id.top_title)

        // 在onViewCreated中处理UI交互
        this.view?.findViewById<ImageView>(ResUtils.getIdRes(context, "close_iv"))?.setOnClickListener {
            router.back()
        }
        this.view?.findViewById<LinearLayout>(ResUtils.getIdRes(context, "content_bg_layout"))?.setOnClickListener {
            toggleContent()
        }
        // These lines must match branch 1 of toggleContent, because type is left at 2 here and the
        // next tap assumes page 1 is showing.
        titleTv.text = "常用应急电源的种类"
        contentTv.text = categoryText
        // The text view gets its own listener as well as the background layout, so a tap on the
        // text is handled by this listener and moves the page forward once.
        contentTv.setOnClickListener {
            toggleContent()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The page texts are read each time toggleContent runs, so any change to them shows on the
     * next tap to that page.
     */
    var categoryText = "1.EPS应急电源：由充电器、逆变器、蓄电池、隔离变压器、切换开关等装 置组成的一种把直流电能逆变成交流电能的应急电源。 适用于允许中断供电时间 为 0.25s 以上的负荷。\n\n" +
            "2.UPS 不间断电源：它主要以电力变流器储能装置（蓄电池）和开关（电子 和机械式）构成的保证供电连续性的静止型交流不间断电源装置。适用于允许中 断供电时间为毫秒级的负荷。\n\n" +
            "3.自备应急柴油发电机组：它是以柴油机为动力，拖动工频交流同步发电机 组成的发电设备。快速自启动的发电机组，适用于允许中断供电时间为 15s 以上 的建筑。应急电源的工作时间应按生产技术上允许的停电时间考虑，当与自动启 动的发电机组配合使用时,不宜少于 l0min。\n\n" +
            "4.有自动投入装置的独立于正常电源的专用馈电线路。 适用于自投装置的动 作时间能满足允许中断供电时间 1.5s 或 0.6s 以上的应急电源。 凡允许停电时间为毫秒级，且容量不大的特别重要负荷，若有可能采用直流电源 者，应采用蓄电池组作为应急电源。\n\n" +
            "5.自备应急燃气轮发电机组；它是以燃气轮机为动力，拖动工频交流同步发电机组成的发电设备。"
    var featuresText = "1.高可靠性。高可靠性是指电源在紧急状态下能可靠供电。保证供电是电源的第一目的，只要元器件可以运行而不致损坏，供电就不能停止。当然，此时的元器件的工作状态可能相当严酷，电源的某些电气参数(如频率、谐波率)在特殊状态时可能不理想，但只要用电负荷在这些参数状态下可以工作，电源就不能停止供电。 \n\n" +
            "2.可监视性。应急电源虽然是使用在特殊场合(供电电源停电、发生火情等)，但是应急柴油发电机组还应定期进行试车。尤其对于应急静态不停电电源：一是利用其自身带的RS232接口，把信号送到主机，用计算机进行监视；二是对于正常负载，平时就可以用应急电源来供电，这是最好的监视。 \n\n" +
            "3.免维护性。免维护性在设备中表现在三个方面：一是电池的充放电是利用设备自带的智能集成芯片完成的；二是采用了免维护电池；三是设备可发出状态警告信号。\n\n" +
            "4.系统简单、控制方便。建筑电气工程设计表明，在一个特定的防火对象物中，应急电源种类并不是单一的，多采用几个电源的组合方案。其供电范围和容量，一般是由建筑负荷等级、供电质量、应急负荷数量和分布、负荷特性等因素来决定的。"
    var principleText = "1.在市电输入正常时，输入市电通过互投装置给重要负载供电，同时系统控制器自动进行市电检测及通过充电机对蓄电池组充电管理。通常EPS充电器的容量仅相当于10%蓄电池组容量(Ah），仅需提供蓄电池组浮充或补充电功能，并不需要具备直接向逆变器提供直流电源的能力。此时，市电经由EPS内的互投装置向用户的应急负载供电。与此同时，在EPS的系统控制器的调控下，逆变器停止工作处于自动关机状态。用户负载在此时实际使用是电网电源，此时通常称EPS应急电源处在睡眠状态，可以有效达到节能的效果。\n\n" +
            "2.当输入市电供电中断或市电电压超限（±15%或±20%额定输入电压）时，系统控制器指令互投装置将在（0.1~4）S短时间内投切至逆变器供电，EPS系统在蓄电池组所提供的直流能源的支持下，向用户负载供电。\n\n" +
            "3.当输入市电电压恢复正常工作时，EPS的系统控制器发出指令对逆变器执行关机操作，同时还通过互投开关执行从逆变器供电向交流旁路供电的切换操作。此后EPS在经交流旁路供电通路向负载提供市电，同时继续通过整流充电器向其蓄电池组充电。"

    companion object {
        const val TAG: String = "DescribeFragment"
        /**
         * No arguments are passed, so each new instance starts with type 2 and shows the types
         * page first.
         */
        fun newInstance() = DescribeFragment()
    }
}
