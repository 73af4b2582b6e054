/*
 * Stand-in for android.viewbinding.ViewBinding (the view-binding runtime; not served here):
 * a binding class hands out the root view of the layout it binds.
 */
package android.viewbinding;

import android.support.annotation.NonNull;
import android.view.View;

public interface ViewBinding {

    @NonNull
    View getRoot();
}
