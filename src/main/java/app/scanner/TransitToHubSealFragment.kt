/*
 * Takes a seal number from the user, checks it with the server, then attaches the currently
 * scanned orders to that seal and ends the transit session. A forward swipe validates the text
 * field and calls checkSealNumber. If the check succeeds, the fragment observes the scanned-order
 * LiveData and passes the first non-empty list to assignSealToOrders. That method builds one JSON
 * object per order and sends them in a single request. On a 200 reply it clears the transit
 * preferences, empties the back stack and shows a fresh TransitScannerFragment. The view models
 * and preferences are set in onCreateView, before onViewCreated wires the swipe handler that uses
 * them.
 */
package app.scanner

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.dialog.LoadingDialog
import app.orders.repository.RemoteCityDataSource
import app.prefs.PrefsManager
import app.viewmodel.ApiViewModel
import app.viewmodel.RepositoryViewModelFactory
import app.viewmodel.SealViewModel
import callback.ApiCallback
import com.agik.AGIKSwipeButton.View.Swipe_Button_View
import com.fenmezo.rider.drive.tpl.logistics.wrdc.R
import app.consignment.ApiResponse as SealCheckResponse
import app.consignment.ApiResponse as UpdateTransitOutboundResponse
import hub.OrderDetail
import hub.ScannedPackageViewModel
import com.google.gson.JsonArray as OrderDetailRequestList
import com.google.gson.JsonObject as RequestParams
import app.util.ToastUtils
import com.agik.AGIKSwipeButton.Controller.OnSwipeCompleteListener

class TransitToHubSealFragment : Fragment() {
    private lateinit var swipeToAssignSealButton: Swipe_Button_View
    private lateinit var sealNumberEditText: EditText
    private lateinit var sealAssignViewModel: ApiViewModel
    private lateinit var sessionManager: PrefsManager
    private lateinit var viewModelFactory: RepositoryViewModelFactory
    private lateinit var orderDetailViewModel: SealViewModel
    /**
     * Source of the scanned orders that get sealed; refreshed after a successful assignment.
     */
    private lateinit var mTHViewModel: ScannedPackageViewModel
    // Read once: each orderDetails() call is a new query LiveData, with observers of its own.
    private val scannedOrders by lazy { mTHViewModel.orderDetails() }
    /**
     * Emptied in onDestroyView through clearViewCache, so entries last for at most one view
     * lifetime.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Shown when the seal check starts and dismissed in the check's callbacks and in the
     * assignment's error callback.
     */
    lateinit var progressDialog: LoadingDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        progressDialog = LoadingDialog(activity)
        sessionManager = PrefsManager(activity)
        viewModelFactory = RepositoryViewModelFactory(RemoteCityDataSource())
        // Only this view model gets the factory with a RemoteCityDataSource; the other two use the
        // default provider factory.
        sealAssignViewModel = ViewModelProvider(this, viewModelFactory).get(ApiViewModel::class.java)
        orderDetailViewModel = ViewModelProvider(this).get(SealViewModel::class.java)
        mTHViewModel = ViewModelProvider(this).get(ScannedPackageViewModel::class.java)
        return inflater.inflate(R.layout.fragment_transit_to_hub_seal_assign, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! makes a layout without these ids fail here rather than later in the swipe
        // handler.
        sealNumberEditText = view.findViewById<EditText>(R.id.tth_seal_number_edittext)!!
        swipeToAssignSealButton = view.findViewById<Swipe_Button_View>(R.id.tth_swipe_to_assign_seal_button)!!
        swipeToAssignSealButton.setOnSwipeCompleteListener_forward_reverse(object :
                OnSwipeCompleteListener {
            override fun onSwipe_Forward(swipe_button_view: Swipe_Button_View) {
                sealNumberEditText.error = null
                var sealNumber: String = sealNumberEditText.text.toString()
                var cancel = false
                var focusView: View? = null
                // An empty field gets the required-field error; a one-character entry such as "7"
                // fails the next check instead, and "12" passes both.
                if (TextUtils.isEmpty(sealNumber)) {
                    sealNumberEditText.error = getString(R.string.error_field_required)
                    focusView = sealNumberEditText
                    cancel = true
                }

                if (!TextUtils.isEmpty(sealNumber) && sealNumber.length < 2) {
                    sealNumberEditText.error = getString(R.string.seal_can_not_zero)
                    focusView = sealNumberEditText
                    cancel = true
                }

                // focusView is non-null whenever cancel is true, because each branch that sets
                // cancel also sets focusView.
                if (cancel) {
                    focusView!!.requestFocus()
                } else {
                    checkSealNumber(sealNumber)
                }
            }

            override fun onSwipe_Reverse(swipe_button_view: Swipe_Button_View) {}
        })
    }

    private fun checkSealNumber(sealNumber: String) {
        progressDialog.show()
        // The seal text must parse as a Long, so input such as "12a" throws from toLong() before
        // any request is sent.
        orderDetailViewModel.fetchOrderDetails(
                sealNumber.toLong(),
                sessionManager.tthTransitDate,
                object : ApiCallback {
                    override fun onSuccess(vararg result: Any) {
                        progressDialog.dismiss()
                        val response = result[0] as SealCheckResponse
                        // Both a 200 status and the exact message "ok" are required; any other
                        // reply is reported as an existing seal.
                        if (response.statusCode == 200 && response.message == "ok") {
                            // assign the seal once the scanned orders are available
                            scannedOrders.removeObservers(viewLifecycleOwner)
                            // Old observers are removed first, so a repeated successful check
                            // cannot leave two observers assigning twice. Null and empty lists are
                            // ignored, and the observer detaches itself on the first non-empty
                            // list, so each check triggers at most one assignment.
                            scannedOrders.observe(viewLifecycleOwner, Observer {
                                it?.let { selectedOrders ->
                                    if (selectedOrders.isNotEmpty()) {
                                        scannedOrders.removeObservers(viewLifecycleOwner)
                                        assignSealToOrders(sealNumber.toLong(), selectedOrders)
                                    }
                                }
                            })
                        } else {
                            ToastUtils.error(
                                    requireActivity(),
                                    "Seal Number Already Exist.",
                                    Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onError(vararg error: Any?) {
                        progressDialog.dismiss()
                        // The error payload's first element is expected to be a String message;
                        // another type would fail this cast.
                        val msg: String = error[0] as String
                        ToastUtils.error(activity!!, msg, Toast.LENGTH_LONG).show()
                    }
                })
    }

    fun assignSealToOrders(sealNumber: Long, selectedOrders: List<OrderDetail>) {
        // One JSON object per order goes into a single array; three scanned orders give an array
        // of three.
        val params = OrderDetailRequestList()
        for (i in selectedOrders.indices) {
            val _params = RequestParams()
            _params.addProperty("user_id", sessionManager.userId)
            _params.addProperty("consignment_id", selectedOrders[i].consignmentId)
            // The status code sent depends on the transit-mode preference: 28 when it is set,
            // otherwise 27.
            _params.addProperty(
                    "order_status_id",
                    if (sessionManager.isTransitMode)
                        28
                    else
                        27
            )
            _params.addProperty("actual_weight", selectedOrders[i].actualWeight)
            _params.addProperty("call_origin", 201)
            _params.addProperty("merchant_id", selectedOrders[i].merchantId)
            params.add(_params)
        }
        // Sends the seal number, destination warehouse id, a zero, the order count and the user
        // id, then a 1 and the order array. The count equals the array length, so three orders
        // send 3.
        orderDetailViewModel.assignOrdersToSeal(
                sealNumber,
                sessionManager.thhDestWarehouseId,
                0,
                selectedOrders.size,
                sessionManager.userId,
                1,
                params,
                object : ApiCallback {
                    override fun onSuccess(vararg result: Any) {
                        val updateResponse = result[0] as UpdateTransitOutboundResponse
                        Log.e("updateResponse", "" + updateResponse.statusCode)
                        // Only the status code is checked here; unlike the seal check, the message
                        // is not compared.
                        if (updateResponse.statusCode == 200) {
                            ToastUtils.success(
                                    requireContext(),
                                    "Record Updated Successfully",
                                    Toast.LENGTH_LONG
                            ).show()
                            // The observer path always passes a non-empty list, so this guard
                            // matters only for direct callers of this public method.
                            if (selectedOrders.isNotEmpty())
                                mTHViewModel.refresh()
                            // These transit-session preferences are reset so that the next
                            // forwarding flow starts without the old date, warehouse or mode.
                            sessionManager.isTthForwarding = false
                            sessionManager.tthTransitDate = ""
                            sessionManager.tthDestWarehouse = ""
                            sessionManager.thhDestWarehouseId = 0
                            sessionManager.isTransitMode = false
                            // Passing a null name with POP_BACK_STACK_INCLUSIVE pops every entry
                            // on the back stack.
                            activity!!.supportFragmentManager.popBackStack(
                                    null,
                                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                            )
                            var fragment: Fragment
                            var bundle = Bundle()
                            // The new scanner is opened with forwarding and receiving off and
                            // isRalvoLix on.
                            fragment = TransitScannerFragment()
                            bundle.putBoolean("isForwarding", false)
                            bundle.putBoolean("isReceiving", false)
                            bundle.putBoolean("isRalvoLix", true)
                            fragment.arguments = bundle
                            // The replacement is not added to the back stack, which was just
                            // emptied, so back does not return to this screen.
                            activity!!.supportFragmentManager.beginTransaction()
                                    .replace(R.id.container, fragment).commit()
                        } else {
                            ToastUtils.error(
                                    requireActivity(),
                                    "Record not Updated",
                                    Toast.LENGTH_LONG
                            ).show()
                        }
                    }

                    override fun onError(vararg error: Any?) {
                        // The dialog is dismissed here too, although it was already dismissed when
                        // the seal check succeeded.
                        progressDialog.dismiss()
                        val msg: String = error[0] as String
                        ToastUtils.error(activity!!, msg, Toast.LENGTH_LONG).show()
                    }
                })
    }
}
