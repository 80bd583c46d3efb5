/*
 * Serves as one global-layout callback for several kinds of target, switching on a kind number to
 * choose how it treats the stored target object. Kind 0 sizes the start screen's four text buttons
 * from the root layout's measured size, the orientation and dimension resources, and then
 * unregisters itself. Kind 1 recomputes which inset foregrounds a NavigationView draws from its
 * position on screen. Kinds 2, 3, 4 and the default keep a popup in step with its anchor, showing
 * it again while the anchor is visible and dismissing it otherwise. Kind 5 updates a spinner's
 * popup once and unregisters.
 */
package com.a.a.startscreen;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ActivityChooserView;
import androidx.appcompat.widget.AppCompatSpinner;

import com.a.a.U7.StartScreenBinding;
import com.soltevik.app.screen.DeviceInfo;
import com.soltevik.app.screen.FullscreenController;
import kotlin.jvm.internal.Intrinsics;
import com.app.core.widget.InsetsHelper;
import com.app.core.widget.WindowUtils;
import com.app.core.menu.ListMenuPopup;
import com.app.core.menu.MenuPopup;
import com.app.core.menu.MenuPopupItem;
import com.app.core.popup.PopupWindowHelper;
import com.app.resources.DimenIds;
import com.a.a.session.MainScreenBinding;
import com.app.core.util.StatisticsCache;
import com.app.core.view.ActivityChooserModel;
import com.app.core.view.ChooserCallback;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;

/**
 * A single listener class switches on kind, and target must be of the type that branch casts to; a
 * mismatch throws ClassCastException on the first layout pass.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   // Selects which kind of target this listener handles.
   public final int kind;
   /**
    * Object the chosen branch works on; its required type depends on kind.
    */
   public final Object target;

   public LayoutListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * The view tree calls this after each layout pass; only kinds 0 and 5 remove themselves, so the
    * other kinds run again on every later pass.
    */
   @Override
   public final void onGlobalLayout() {
      switch(this.kind) {
      case 0: {
         StartScreenFragment self = (StartScreenFragment) this.target;
         final Context context = self.getContext();
         final Resources resources;
         // A detached fragment has no context, so every resource-based size falls back to 0
         // instead of failing.
         if (context != null) {
            resources = context.getResources();
         } else {
            resources = null;
         }

         float admobHeightPx = 0.0F;
         float marginPx = resources != null ? resources.getDimension(DimenIds.startscreen_margin) : 0.0F;
         float paddingBottomPx = resources != null ? resources.getDimension(DimenIds.start_screen_padding_bottom) : 0.0F;
         if (resources != null) {
            admobHeightPx = StatisticsCache.toPixels(resources.getDimension(DimenIds.admob_ad_height));
         }

         final Configuration config;
         if (resources != null) {
            config = resources.getConfiguration();
         } else {
            config = null;
         }

         // Display metrics come from the fragment's color manager value, which must be a
         // FullscreenController; the density is later used to turn pixels into density-independent
         // units.
         final DisplayMetrics dm = ((FullscreenController) (DeviceInfo) self.getColorMgr().getValue()).getDisplayMetrics();
         // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT; with no configuration, the
         // landscape sizes are used.
         final boolean isPortrait = config != null && config.orientation == 1;
         StartScreenBinding widthBinding = self.binding;
         if (widthBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         float rootWidthPx = ((LinearLayout) widthBinding.root).getWidth();
         StartScreenBinding heightBinding = self.binding;
         if (heightBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         float rootHeightPx = ((LinearLayout) heightBinding.root).getHeight();
         // The image area takes 64% of the root width in portrait and 36% in landscape. Example:
         // root width 1000 px in portrait gives 640 px.
         float imageAreaWidthPx = rootWidthPx * (isPortrait ? 0.64F : 0.36F);
         // With density 2 and a 640 px image area: (2 × 10 + 640) / 4 = 165 px, which caps the
         // button height.
         float titleWidthPx = (dm.density * 10.0F + imageAreaWidthPx) / 4.0F;
         float rows;
         if (isPortrait) {
            rows = 4.0F;
         } else {
            rows = 2.0F;
         }

         // The space left after margins, the ad height and the bottom padding is split into 4 rows
         // in portrait and 2 in landscape. Example: height 2000, margin 20, ad 100, padding 0
         // gives (2000 − 80 − 100 − 0) / 4 = 455 px.
         float titleHeightPx = (rootHeightPx - marginPx * rows - admobHeightPx - paddingBottomPx) / rows;
         // Height is capped at the width-derived limit, so the 455 px of the example becomes 165
         // px.
         if (titleHeightPx > titleWidthPx) {
            titleHeightPx = titleWidthPx;
         }

         // Buttons are four times as wide as they are tall: 165 px gives 660 px.
         float buttonWidthPx = titleHeightPx * 4.0F;
         // If resources are missing, the TypedValue stays unfilled and its factor is whatever
         // getFloat returns for an empty value.
         TypedValue titleSizeFactor = new TypedValue();
         if (resources != null) {
            resources.getValue(DimenIds.start_screen_text_size_factor, titleSizeFactor, true);
         }

         // Text size is the resource factor times height / 2.5 in dp; 165 px at density 2 gives
         // the factor × 33.
         float textSize = titleSizeFactor.getFloat() * (titleHeightPx / 2.5F / dm.density);
         int spacingPx = StatisticsCache.toPixels(1.25F * titleHeightPx);

         StartScreenFragment titleFragment = (StartScreenFragment) this.target;
         MainScreenBinding titleScreen = titleFragment.mainScreenBinding;
         if (titleScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainscreen");
            throw null;
         }
         // The same four sizes are applied to the title, subtitle, price and button views, and
         // each one requires the main screen binding to be set.
         StartScreenFragment.styleButton(titleFragment, (TextView) titleScreen.titleView, buttonWidthPx, titleHeightPx, textSize, spacingPx);

         StartScreenFragment subtitleFragment = (StartScreenFragment) this.target;
         MainScreenBinding subtitleScreen = subtitleFragment.mainScreenBinding;
         if (subtitleScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainscreen");
            throw null;
         }
         StartScreenFragment.styleButton(subtitleFragment, (TextView) subtitleScreen.subtitleView, buttonWidthPx, titleHeightPx, textSize, spacingPx);

         StartScreenFragment priceFragment = (StartScreenFragment) this.target;
         MainScreenBinding priceScreen = priceFragment.mainScreenBinding;
         if (priceScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainscreen");
            throw null;
         }
         StartScreenFragment.styleButton(priceFragment, (TextView) priceScreen.priceView, buttonWidthPx, titleHeightPx, textSize, spacingPx);

         StartScreenFragment buttonFragment = (StartScreenFragment) this.target;
         MainScreenBinding buttonScreen = buttonFragment.mainScreenBinding;
         if (buttonScreen == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainscreen");
            throw null;
         }
         StartScreenFragment.styleButton(buttonFragment, (TextView) buttonScreen.buttonView, buttonWidthPx, titleHeightPx, textSize, spacingPx);

         StartScreenBinding rootBinding = self.binding;
         if (rootBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
         }
         ((LinearLayout) rootBinding.root).getViewTreeObserver().removeOnGlobalLayoutListener(this);
         return;
      }
      case 1: {
         NavigationView navigationView = (NavigationView) this.target;
         // The view's own array is reused to hold its screen position; index 0 is x and index 1 is
         // y.
         navigationView.getLocationOnScreen(navigationView.u);
         int[] location = navigationView.u;
         boolean behindStatusBar = location[1] == 0;

         InsetsHelper insets = navigationView.s;
         // The header padding is changed only when the behind-status-bar state flips. Top padding
         // equals the inset height only when the container has no children and the inset applies;
         // otherwise it is 0.
         if (insets.topInsetApplied != behindStatusBar) {
            insets.topInsetApplied = behindStatusBar;
            int topPadding = insets.container.getChildCount() == 0 && insets.topInsetApplied ? insets.insetHeight : 0;
            View headerView = insets.headerView;
            headerView.setPadding(0, topPadding, 0, headerView.getPaddingBottom());
         }

         navigationView.setDrawTopInsetForeground(behindStatusBar && navigationView.x);
         int left = location[0];
         // The left inset is drawn when the left edge is at x = 0, or when the right edge is at x
         // = 0 (width + x = 0).
         navigationView.setDrawLeftInsetForeground(left == 0 || navigationView.getWidth() + left == 0);

         // Walk the context wrappers up to the hosting activity, if any.
         Context context = navigationView.getContext();
         Activity activity;
         // The loop stops at the first Activity, or yields null as soon as it reaches a context
         // that is not a ContextWrapper.
         while (true) {
            if (!(context instanceof ContextWrapper)) {
               activity = null;
               break;
            }
            if (context instanceof Activity) {
               activity = (Activity) context;
               break;
            }
            context = ((ContextWrapper) context).getBaseContext();
         }

         if (activity != null) {
            final Rect bounds = WindowUtils.getCurrentWindowBounds(activity);
            // Both bottom checks compare against the current window bounds: the view must end
            // exactly at the window's bottom, and a navigation bar color with alpha 0 counts as
            // invisible.
            boolean behindNavigationBar = bounds.height() - navigationView.getHeight() == location[1];
            boolean navigationBarVisible = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
            navigationView.setDrawBottomInsetForeground(behindNavigationBar && navigationBarVisible && navigationView.y);
            // The right inset is drawn when the left edge is at the window's width, or when the
            // right edge touches it.
            navigationView.setDrawRightInsetForeground(bounds.width() == location[0]
                    || bounds.width() - navigationView.getWidth() == location[0]);
         }
         return;
      }
      case 2: {
         ListMenuPopup menuPopup = (ListMenuPopup) this.target;
         if (menuPopup.isShowing()) {
            ArrayList items = menuPopup.items;
            // Only the first item's dismissed flag is checked before every item is shown again; an
            // empty item list does nothing.
            if (items.size() > 0 && !((MenuPopupItem) items.get(0)).listPopup.dismissed) {
               View anchorView = menuPopup.anchorView;
               // The popups follow their anchor: they are re-shown while it is displayed, and the
               // whole menu is dismissed once the anchor is gone or hidden.
               if (anchorView != null && anchorView.isShown()) {
                  for (MenuPopupItem item : (ArrayList<MenuPopupItem>) items) {
                     item.listPopup.show();
                  }
               } else {
                  menuPopup.dismiss();
               }
            }
         }
         return;
      }
      case 3: {
         final MenuPopup menuPopup = (MenuPopup) this.target;
         if (menuPopup.isShowing() && !menuPopup.popupHelper.dismissed) {
            View anchorView = menuPopup.anchorView;
            if (anchorView != null && anchorView.isShown()) {
               menuPopup.popupHelper.show();
            } else {
               menuPopup.dismiss();
            }
         }
         return;
      }
      case 4: {
         ActivityChooserView chooserView = (ActivityChooserView) this.target;
         // While c() is true, a hidden chooser view dismisses the popup from b(); a visible one
         // calls c() on it and passes true to n on the callback, if one is set.
         if (chooserView.c()) {
            if (!chooserView.isShown()) {
               chooserView.b().dismiss();
            } else {
               chooserView.b().c();
               ChooserCallback chooserCallback = chooserView.q;
               if (chooserCallback != null) {
                  ActivityChooserModel callback = chooserCallback.callback;
                  if (callback != null) {
                     ((androidx.appcompat.widget.b) callback).n(true);
                  }
               }
            }
         }
         return;
      }
      case 5: {
         final AppCompatSpinner spinner = (AppCompatSpinner) this.target;
         // p.m is given the spinner's current text direction and alignment only when p.a() is
         // false; the listener then unregisters, so this happens at most once per registration.
         if (!spinner.p.a()) {
            int textDirection = spinner.getTextDirection();
            int textAlignment = spinner.getTextAlignment();
            spinner.p.m(textDirection, textAlignment);
         }

         ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
         if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
         }
         return;
      }
      // Every kind other than 0 to 5 lands here. getGlobalVisibleRect fills visibleRect and
      // returns false when no part of the anchor is visible, which dismisses the popup.
      default: {
         final PopupWindowHelper pwh = (PopupWindowHelper) this.target;
         final View anchor = pwh.anchor;
         if (anchor.isAttachedToWindow() && anchor.getGlobalVisibleRect(pwh.visibleRect)) {
            pwh.show();
            pwh.update();
         } else {
            pwh.dismiss();
         }
         return;
      }
      }
   }
}
