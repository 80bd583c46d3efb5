// Plain stand-in for an outside library type used only by a branch no job takes.
package com.app.core.menu;

public abstract class MenuBase implements android.view.Menu {
}
