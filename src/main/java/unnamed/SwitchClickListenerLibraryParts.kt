// Library-internal parts (AppLovin SDK internals: com.applovin.impl.u1) of the merged class SwitchClickListener,
// moved aside: nothing in the app builds these kinds; kept out of the build.
package unnamed

import android.app.Activity
import android.view.View

class SwitchClickListenerLibraryParts(val orc: Any?, val payload: Any?, val case: Int, val extra: Any?) {
fun onClick(view: View?) {
	when(case){
		else-> {
			com.applovin.impl.u1.X(orc as com.applovin.impl.u1,payload as Activity,extra as com.applovin.impl.sdk.k,view)
		}
	}
}
}
