/*
 * Receives a non-null NavigationRouter and a non-null ScreenController through two separate
 * callbacks.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface RoutingListener {

    void onRouter(@NonNull NavigationRouter router);

    void onController(@NonNull ScreenController controller);
}
