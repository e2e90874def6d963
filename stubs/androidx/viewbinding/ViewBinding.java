/*
 * Stand-in for androidx.viewbinding (Android's view binding runtime), which is published only
 * outside the registries reached here: the interface every generated binding class implements.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
  @NonNull
  View getRoot();
}
