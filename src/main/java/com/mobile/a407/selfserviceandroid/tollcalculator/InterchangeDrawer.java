/*
 * Drives a drawer panel that already sits in the parent layout and shows one interchange, letting
 * the user set it as entrance or exit. The constructor looks up the drawer's views under the given
 * parent, sets the panel height from the screen height, and wires the entrance, exit and close
 * buttons to the listener. show() makes the panel visible, stores the interchange and fills its
 * title and details. The entrance and exit buttons pass the interchange stored by the latest
 * show() call, so show() must run before either can be pressed. hide() and isHide() set and read
 * GONE on the container.
 */
package com.mobile.a407.selfserviceandroid.tollcalculator;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mobile.a407.selfserviceandroid.R;

@StabilityInferred(parameters = 0)
public final class InterchangeDrawer {
    private final androidx.constraintlayout.widget.ConstraintLayout container;
    private final com.mobile.a407.selfserviceandroid.tollcalculator.InterchangeDrawer.OnInterchangeDrawerListener listener;
    private final android.widget.TextView interchangeName;
    private final android.widget.TextView interchangeDetails;
    @org.jetbrains.annotations.Nullable()
    private com.mobile.a407.selfserviceandroid.model.Interchange interchange;
    private static final java.lang.String PARTIAL_INTERCHANGE = "Partial Interchange";
    private static final java.lang.String FULL_INTERCHANGE = "Full Interchange";
    @org.jetbrains.annotations.NotNull()
    public static final com.mobile.a407.selfserviceandroid.tollcalculator.InterchangeDrawer.Companion Companion = new Companion();
    public static final int $stable = 8;
    
    public InterchangeDrawer(@org.jetbrains.annotations.NotNull()
    android.view.View _parent, int _screenHeight, @org.jetbrains.annotations.NotNull()
    com.mobile.a407.selfserviceandroid.tollcalculator.InterchangeDrawer.OnInterchangeDrawerListener _listener) {
        super();
        listener = _listener;
        // All four views must exist under _parent. Otherwise findViewById returns null and the
        // setOnClickListener calls below throw NullPointerException.
        container = (ConstraintLayout) _parent.findViewById(R.id.interchange_drawer_container);
        interchangeName = (TextView) _parent.findViewById(R.id.interchange_title);
        interchangeDetails = (TextView) _parent.findViewById(R.id.interchange_details);
        // Consume clicks so they do not reach the views behind the drawer
        container.setOnClickListener(view -> {
        });
        resizeContainer(_screenHeight);
        _parent.findViewById(R.id.interchange_set_entrance).setOnClickListener(view -> listener.onEntrySelected(interchange));
        _parent.findViewById(R.id.interchange_set_exit).setOnClickListener(view -> listener.onExitSelected(interchange));
        _parent.findViewById(R.id.interchange_drawer_close).setOnClickListener(view -> listener.onDismiss());
    }
    
    // The drawer takes 85% of the given screen height
    private final void resizeContainer(int screenHeight) {
        // For example, a screenHeight of 2000 gives 1700.0, so the height is 1700, and 1001 gives
        // 850.85, floored to 850. Only the layout params are changed here.
        container.getLayoutParams().height = (int) Math.floor(screenHeight * 0.85);
    }
    
    public final void hide() {
        container.setVisibility(View.GONE);
    }
    
    /**
     * Only GONE counts as hidden, so an INVISIBLE container reports false.
     */
    public final boolean isHide() {
        return container.getVisibility() == View.GONE;
    }
    
    public final void show(@org.jetbrains.annotations.NotNull()
    com.mobile.a407.selfserviceandroid.model.Interchange interchange) {
        container.setVisibility(View.VISIBLE);
        this.interchange = interchange;
        interchangeName.setText(interchange.getName());
        // Type 0 is a full interchange, and any other value, such as 1 or 2, is shown as partial.
        String typeName = interchange.getType() == 0 ? FULL_INTERCHANGE : PARTIAL_INTERCHANGE;
        interchangeDetails.setText("Exit " + interchange.getId() + " \u2022 " + typeName);
    }
    
    public static final class Companion {
        
        private Companion() {
            super();
        }
    }
    
    /**
     * The close button only calls onDismiss and does not hide the drawer itself, so the listener
     * decides whether to call hide(). The entry and exit callbacks receive the interchange from
     * the latest show().
     */
    public static abstract interface OnInterchangeDrawerListener {
        
        public abstract void onEntrySelected(@org.jetbrains.annotations.NotNull()
        com.mobile.a407.selfserviceandroid.model.Interchange interchange);
        
        public abstract void onExitSelected(@org.jetbrains.annotations.NotNull()
        com.mobile.a407.selfserviceandroid.model.Interchange interchange);
        
        public abstract void onDismiss();
    }
}
