// Stand-in for androidx.viewbinding:viewbinding's ViewBinding (that library is not served here).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A binding of a layout's views; its root is the layout's outermost view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
