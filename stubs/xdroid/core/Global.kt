// Stand-in for xdroid's xdroid.core.Global (that library is published only on a host this machine
// cannot reach): the app's Context, set by EasyCheckTRApplication.onCreate through Global.init.
package xdroid.core

import android.content.Context
import android.content.res.Resources

object Global {

    private var appContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        appContext = context.applicationContext ?: context
    }

    @JvmStatic
    fun getContext(): Context =
        appContext ?: throw IllegalStateException("Global.init(Context) has not been called")

    /** For callers that write Global.getResources(). */
    @JvmStatic
    fun getResources(): Resources = getContext().resources

    /** For callers that write Global.resources; the same Resources as getResources(). */
    val resources: Resources
        @JvmName("resourcesProperty") get() = getResources()
}
