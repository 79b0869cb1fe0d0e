/*
 * Drives an inbound receiving screen: the user enters a seal number and date, the seal's details
 * are fetched through SealViewModel, each detail is passed to BagOrderViewModel.insert as a
 * RalvoLixInbound, and the view model's order list is observed to fill a RecyclerView with a
 * received count. The seal number and date saved in PrefsManager mark an open session, and
 * onResume reads them to choose between showing the list and showing the empty state with the
 * seal-entry button. A forward swipe opens TransitScannerFragment, after an optional check that
 * the device clock agrees with TrueTime. View fields are bound in onViewCreated, so onResume and
 * the fetch callbacks depend on that having run first.
 */
package app.scanner

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.consignment.InboundDetailList
import app.dialog.DateTimeMismatchDialog
import app.dialog.LoadingDialog
import app.dialog.TransitReceiveDialog
import app.dialog.TransitReceiveDialog.TransitReceiveListener
import app.prefs.PrefsManager
import app.viewmodel.SealViewModel
import com.agik.AGIKSwipeButton.View.Swipe_Button_View
import com.instacart.library.truetime.TrueTime
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R
import com.fenmezo.rider.drive.tpl.logistics.wrdc.activities.MainActivity
import app.adapter.SubItem
import subitem.TransitSubItemAdapter
import listener.ActivityHost
import callback.ApiCallback
import network.TransitResponse as OrderItem
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import app.util.ToastUtils
import ralvolix.inbound.BagOrderViewModel
import ralvolix.inbound.RalvoLixInbound
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener as SwipeCompleteListener

/**
 * Acts as the TransitReceiveListener given to the seal dialog, so the entered seal number and date
 * come back through onTransitReceived.
 */
class RalvoLixInboundFragment : Fragment(), TransitReceiveListener {

    /**
     * Holds the user id read from PrefsManager in onCreate.
     */
    private var sessionMode: Int = 0
    /**
     * Overwritten with the size of the latest fetched detail list and again with the size of each
     * non-empty observed list.
     */
    private var receivedOrderCount: Int = 0
    private var orderItems: MutableList<OrderItem> = mutableListOf()
    private lateinit var subItemAdapter: TransitSubItemAdapter
    /**
     * Rebuilt from scratch on every non-empty emission, so rows never accumulate across updates.
     */
    private lateinit var subItemList: MutableList<SubItem>
    private val logTag = ReceiveTransitFragment::class.java.simpleName

    lateinit var progressDialog: LoadingDialog
    lateinit var recyclerView: RecyclerView
    lateinit var noItemFoundTextView: TextView
    lateinit var enterSealNumberButton: Button
    lateinit var receiveOrdersCountTextView: TextView
    lateinit var receiveModeTextView: TextView
    lateinit var swipeToScanButton: Swipe_Button_View

    lateinit var orderDetailViewModel: SealViewModel
    private lateinit var mTHInboundViewModel: BagOrderViewModel
    lateinit var mIMainActivity: ActivityHost
    lateinit var sessionManager: PrefsManager
    /**
     * Denominator of the count label, equal to the size of the last non-empty observed list.
     */
    private var totalOrders = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreate, so this is set by the time onCreate sets the toolbar
        // title; the cast requires the host activity to be a MainActivity.
        mIMainActivity = (activity as MainActivity?)!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mIMainActivity.setToolbarTitle(getString(R.string.transit_to_hub_inbound))
        // Both view models are scoped to this fragment through ViewModelProvider(this), so they
        // outlive configuration changes but not the fragment's removal.
        orderDetailViewModel = ViewModelProvider(this).get(SealViewModel::class.java)
        mTHInboundViewModel = ViewModelProvider(this).get(BagOrderViewModel::class.java)
        sessionManager = PrefsManager(activity)
        sessionMode = sessionManager.userId
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_transit_to_hub_inbound, container, false)
        return rootView
    }

    /**
     * Null or empty lists leave every view as it was; a non-empty list switches the screen from
     * the empty state to the list state and redraws it.
     */
    private fun onOrdersChanged(orders: List<RalvoLixInbound>?) {
        if (!orders.isNullOrEmpty()) {
            activity?.invalidateOptionsMenu()
            subItemList = mutableListOf()
            Log.e("Orders Size", orders.size.toString())
            receivedOrderCount = orders.size
            recyclerView.visibility = View.VISIBLE
            receiveOrdersCountTextView.visibility = View.VISIBLE
            receiveModeTextView.visibility = View.VISIBLE
            swipeToScanButton.visibility = View.VISIBLE
            noItemFoundTextView.visibility = View.INVISIBLE
            enterSealNumberButton.visibility = View.INVISIBLE
            var receivedCount = 0
            for (i in orders.indices) {
                val order = orders[i]
                // Each order adds exactly one SubItem; status 28 gets the return label and any
                // other status gets the plain transit label.
                if (order.isRecived!!) receivedCount++
                subItemList.add(SubItem(
                    order.consignmentId!!,
                    order.deliveryAddress!!,
                    if (order.orderStatusId == 28) "Transit To Hub Return" else "Transit To Hub",
                    order.isRecived!!
                )
                )
            }
            totalOrders = orders.size
            // With 10 orders of which 3 are flagged received, the label reads "Orders Count :
            // 3/10".
            receiveOrdersCountTextView.text = "Orders Count : $receivedCount/$totalOrders"
            // The mode label comes from the saved preference, not from the orders themselves.
            receiveModeTextView.text = if (sessionManager.isTransitInboundMode) "Return" else "Delivery"
            setupSubItemList(subItemList)
        }
    }

    private fun observeInboundOrders() {
        // Clearing earlier observers first means calling this from both onResume and onSuccess
        // never leaves two observers, each redrawing the list.
        mTHInboundViewModel.getInboundOrders().removeObservers(viewLifecycleOwner)
        mTHInboundViewModel.getInboundOrders().observe(viewLifecycleOwner, Observer { orders -> onOrdersChanged(orders) })
    }

    override fun onTransitReceived(sealNumber: Int, date: String?) {
        // Seal and date are saved before the request so onResume treats the session as active.
        // Every error path, a mode mismatch included, resets them to -1 and "".
        sessionManager.setTthSealInboundNumber(sealNumber)
        sessionManager.setTransitInboundDate(date)
        // User id and type are read from PrefsManager at the time of the call.
        fetchInboundDetails(sealNumber, date, sessionManager.getUserId(), sessionManager.getUserType())
    }

    private fun fetchInboundDetails(sealNumber: Int, date: String?, userId: Int, userType: Int) {
        // The progress dialog is shown and dismissed only while the fragment has an activity.
        activity?.let { progressDialog.show() }
        orderDetailViewModel.fetchSealDetails(
            sealNumber,
            date,
            userId,
            userType,
            object : ApiCallback {
                override fun onError(vararg data: Any?) {
                    activity?.let { progressDialog.dismiss() }
                    try {
                        // The first vararg is read as the message; the catch covers only
                        // NullPointerException, so any other exception from this block is not
                        // handled here.
                        val errorMessage = data[0] as String
                        Log.e("Failed Receive", "errorMessage")
                        Log.e("Failed Receive", errorMessage)
                        sessionManager.setTthSealInboundNumber(-1)
                        sessionManager.setTransitInboundDate("")
                        ToastUtils.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                }

                override fun onSuccess(vararg data: Any?) {
                    activity?.let { progressDialog.dismiss() }
                    try {
                        // The mode check reads only the first element, so an empty list throws
                        // here and ends in the catch below, which resets the session and shows a
                        // toast.
                        val inboundList = data[0] as InboundDetailList
                        // Return mode accepts only status 28, delivery mode only status 27
                        if (!(sessionManager.isTransitInboundMode && inboundList[0].orderStatusId == 28) &&
                            !(!sessionManager.isTransitInboundMode && inboundList[0].orderStatusId == 27)) {
                            ToastUtils.makeText(requireContext(), "Invalid Inbound!! Pleas Select Correct Mode.", Toast.LENGTH_LONG).show()
                            // On a mode mismatch the seal number and date saved in
                            // onTransitReceived are reset, and nothing is inserted.
                            sessionManager.setTthSealInboundNumber(-1)
                            sessionManager.setTransitInboundDate("")
                            return
                        }
                        receivedOrderCount = inboundList.size
                        Log.e("Update Response Call:$receivedOrderCount", inboundList.toString())
                        for (detail in inboundList) {
                            // Every detail is copied field by field into a new RalvoLixInbound
                            // built with 0L as its first argument and false as its last.
                            val order = RalvoLixInbound(
                                0L,
                                detail.consignmentId,
                                detail.id?.toLong(),
                                detail.transitDetailId,
                                detail.parcelHubId,
                                detail.orderId,
                                detail.estimatedWeight,
                                detail.deliveryAddress,
                                detail.originCityId,
                                detail.cityId,
                                detail.destCity,
                                detail.actualWeight,
                                detail.orderStatusId,
                                detail.orderStatusIdPrev,
                                detail.merchantId,
                                detail.ralvoLixReceived,
                                detail.intransitScan,
                                detail.bulkScan,
                                detail.age,
                                false
                            )
                            mTHInboundViewModel.insert(order)
                        }
                        // Observation starts only after all inserts have been requested, and the
                        // list then reaches onOrdersChanged.
                        observeInboundOrders()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // If error, reset seal info
                        sessionManager.setTthSealInboundNumber(-1)
                        sessionManager.setTransitInboundDate("")
                        ToastUtils.makeText(requireContext(), "Transit Receiving Data not load from server. " + e.message, Toast.LENGTH_LONG).show()
                    }
                }
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // A session counts as open only when both a non-empty date and a seal number other than -1
        // are saved; anything else shows the seal-entry state.
        if (!sessionManager.transitInboundDate.isNullOrEmpty() && sessionManager.tthSealInboundNumber != -1) {
            observeInboundOrders()
        } else {
            // The list controls are hidden and the "no item" text and seal-entry button are shown
            // instead.
            recyclerView.visibility = View.INVISIBLE
            receiveOrdersCountTextView.visibility = View.INVISIBLE
            receiveModeTextView.visibility = View.INVISIBLE
            swipeToScanButton.visibility = View.INVISIBLE
            noItemFoundTextView.visibility = View.VISIBLE
            enterSealNumberButton.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressDialog = LoadingDialog(activity)
        // findViewById results are asserted non-null, so each id must exist in the inflated
        // layout.
        recyclerView = view.findViewById<RecyclerView>(R.id.receive_transit_recyclerview)!!
        noItemFoundTextView = view.findViewById<TextView>(R.id.receive_transit_no_item_tectview)!!
        enterSealNumberButton = view.findViewById<Button>(R.id.enter_seal_number_button)!!
        receiveOrdersCountTextView = view.findViewById<TextView>(R.id.receive_transit_order_count_textview)!!
        receiveModeTextView = view.findViewById<TextView>(R.id.receive_transit_mode_textview)!!
        swipeToScanButton = view.findViewById<Swipe_Button_View>(R.id.tth_transit_swipe_to_scan_button)!!
        enterSealNumberButton.setOnClickListener {
            // The dialog receives this fragment as its listener, which leads to onTransitReceived
            // and then to the fetch.
            TransitReceiveDialog(activity, requireActivity(), "Transit_to_Hub_Inbound", this)
        }
        swipeToScanButton.setOnSwipeCompleteListener_forward_reverse(object : SwipeCompleteListener {
            override fun onSwipe_Forward(swipeButton: Swipe_Button_View) {
                // The clock comparison runs only when TrueTime has been initialized and the
                // time-checking preference is on; otherwise the scanner opens directly.
                val trueTimeFramework = TrueTime.isInitialized()
                if (trueTimeFramework && sessionManager.isTimeChecking) {
                    val sdf = SimpleDateFormat("dd-MMM-yyyy hh:mm a", Locale.ENGLISH)
                    // The fixed zone affects only the two strings shown in the mismatch dialog;
                    // the difference below is computed from epoch milliseconds and does not depend
                    // on it.
                    sdf.timeZone = TimeZone.getTimeZone("GMT+05:00")
                    val currentDateTime = Calendar.getInstance().time
                    val currentDate = sdf.format(currentDateTime)
                    val trueTime = TrueTime.now()
                    val trueDate = sdf.format(trueTime)
                    // Device minus TrueTime, in whole seconds; for example, a device clock 59
                    // minutes ahead gives 3540 seconds and 0 hours, while 61 minutes behind gives
                    // -3660 seconds and -1 hour.
                    val timeDifferenceSeconds = (currentDateTime.time - trueTime.time) / 1000
                    val timeDifferenceHours = timeDifferenceSeconds / 60 / 60
                    // Any day difference is also a non-zero hour difference, so a gap of one whole
                    // hour or more in either direction opens the dialog, and anything under an
                    // hour opens the scanner.
                    if (timeDifferenceHours / 24 != 0L || timeDifferenceHours != 0L) {
                        DateTimeMismatchDialog(activity, currentDate, trueDate)
                    } else {
                        val transitScannerFragment = TransitScannerFragment()
                        val args = Bundle()
                        args.putBoolean("isForwarding", false)
                        args.putBoolean("isReceiving", false)
                        args.putBoolean("isRalvoLix", false)
                        // These flags open the scanner with only the inbound flag set.
                        args.putBoolean("isRalvoLixInbound", true)
                        transitScannerFragment.arguments = args
                        // The scanner replaces this fragment in the container and is added to the
                        // back stack, so going back returns here and onResume runs its session
                        // check again.
                        val fragmentTransaction = activity?.supportFragmentManager!!.beginTransaction()
                        fragmentTransaction.replace(R.id.container, transitScannerFragment)
                        fragmentTransaction.addToBackStack("TransitScannerFragment")
                        fragmentTransaction.commit()
                    }
                } else {
                    // Without the clock check, the same scanner is opened with the same arguments
                    // as in the matching-clock branch.
                    val transitScannerFragment = TransitScannerFragment()
                    val args = Bundle()
                    args.putBoolean("isForwarding", false)
                    args.putBoolean("isReceiving", false)
                    args.putBoolean("isRalvoLix", false)
                    args.putBoolean("isRalvoLixInbound", true)
                    transitScannerFragment.arguments = args
                    val fragmentTransaction = activity?.supportFragmentManager!!.beginTransaction()
                    fragmentTransaction.replace(R.id.container, transitScannerFragment)
                    fragmentTransaction.addToBackStack("TransitScannerFragment")
                    fragmentTransaction.commit()
                }
            }

            // A reverse swipe does nothing.
            override fun onSwipe_Reverse(swipeButton: Swipe_Button_View) {
            }
        })
    }

    private fun setupSubItemList(subItems: MutableList<SubItem>) {
        // A new adapter and layout manager are attached on every call, replacing whatever the
        // RecyclerView held before.
        subItemAdapter = TransitSubItemAdapter(subItems, requireContext())
        Log.e("Size", subItems.size.toString())
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = subItemAdapter
    }

}
