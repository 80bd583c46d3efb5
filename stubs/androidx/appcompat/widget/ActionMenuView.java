// Plain stand-in for an outside library type used only by a branch no job takes.
package androidx.appcompat.widget;

public class ActionMenuView {
    public com.app.core.menu.MenuCallback F;
    public com.app.core.widget.MenuPresenterCallback K;
}
