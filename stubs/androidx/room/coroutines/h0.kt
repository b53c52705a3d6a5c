// Stands in for the suspend block that the compiled app names androidx.room.coroutines.h0 (variant 27: GET services/{a}/{b} into detailState).
package androidx.room.coroutines

import android.net.Uri
import com.app.mlounge.ui.viewmodel.ServiceDetailState
import com.app.mlounge.ui.viewmodel.ServicesViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class h0(val viewModel: ServicesViewModel, val a: String, val b: String, completion: Continuation<*>?, val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (variant != 27) throw AssertionError(variant)
        viewModel.detailJob = p1.coroutineContext[Job]
        viewModel.fill(viewModel.detailState, "services/${Uri.encode(a)}/${Uri.encode(b)}", ::ServiceDetailState)
    }
}
