/*
 * Routes many unrelated callbacks through one class: the kind given at construction picks which
 * branch of accept runs, and delegate holds the object that branch casts and works on, so kind and
 * delegate type must agree or a ClassCastException follows. accept covers Rx error reporting,
 * startup and sign-in events, cloud operation logging and disposable collection. The other
 * interface methods each cast delegate to one fixed type, such as a retry config, a floating
 * action button, a profile install receiver or a font manager. For most kinds the int constructor
 * gives delegate an empty HashSet, which VersionSummary reads under a lock.
 */
package com.app.core.platform2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;

import kotlin.jvm.internal.Intrinsics;
import com.app.core.animation.ViewAnimator;
import com.a.a.auth.AuthProvider;
import com.a.a.auth.DefaultProviderSession;
import com.a.a.auth.ProviderSession;
import com.a.a.auth.SignInSession;
import com.app.core.backoff.BackoffPolicy;
import com.app.core.billing.PurchaseResult;
import com.soltevik.app.cloudsync.CloudSyncManager;
import com.a.a.cloudoperation.CloudOperation;
import com.a.a.cloudoperation.CloudOperationEvent;
import com.a.a.cloudoperation.CloudOperationResult;
import com.a.a.cloudoperation.SyncManager;
import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import com.soltevik.app.screen.FullscreenController;
import com.app.core.errors.CancelException;
import io.reactivex.functions.Consumer;
import com.app.core.widget.CheckedChangeListener;
import com.app.core.widget.FontManager;
import io.reactivex.functions.Function;
import com.app.core.inject.ContextProvider;
import com.di.modules.Logger2;
import com.app.core.menu.MenuBase;
import com.app.core.menu.MenuCallback;
import com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl;
import com.app.core.products.PurchaseItem;
import com.app.core.profile.InstallResultListener;
import com.app.core.purchases.PurchaseList;
import com.app.core.cloudsetup.SudokuRepository;
import com.app.core.retry.RetryConfig;
import com.torvelia.tasks.CheckTask;
import com.torvelia.tasks.MigrateTask;
import com.app.core.common.GeneralUtils;
import com.app.core.tasks.CallableTask;
import com.app.core.tasks.FontQuery;
import com.a.a.topics2.TopicRegistry;
import com.app.core.typeface.FontCallback;
import com.app.tasks.ActionRunnable;
import com.app.sudoku.util.LogUtils;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.onegravity.sudoku.cloudsync.sync.manager.CloudSyncManagerLifecycle;
import com.onegravity.sudoku.startup.StartupContext;
import com.onegravity.sudoku.util.BaseActivityKt;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

// Shared callback object; kind selects the behaviour and delegate holds the object it works on.
public final class ActionWrapper implements Consumer, CheckedChangeListener, InstallResultListener, FontCallback, MenuCallback, Function, ContextProvider, CallableTask {
   /**
    * Chooses the branch taken in accept and is fixed at construction; any kind without its own
    * case there falls to the default branch, which expects a SudokuRepository delegate and a
    * Disposable argument.
    */
   public final int kind;
   /**
    * Public and not final, so it can be replaced after construction; each method casts it to the
    * type its own use expects.
    */
   public Object delegate;
   public static volatile ActionWrapper instance;

   /**
    * Kind 4 starts with an empty PurchaseList, which processPurchases updates; kind 14 leaves
    * delegate null; every other kind gets an empty HashSet.
    */
   public ActionWrapper(int i) {
      this.kind = i;
      switch (i) {
         case 4:
            this.delegate = new PurchaseList();
            break;
         case 14:
            break;
         default:
            this.delegate = new HashSet();
      }
   }

   public ActionWrapper(int kind, Object obj) {
      this.kind = kind;
      this.delegate = obj;
   }

   /**
    * Fixes kind at 7 and stores the group's overlay as delegate.
    */
   public ActionWrapper(ViewGroup group) {
      this.kind = 7;
      this.delegate = group.getOverlay();
   }

   @Override
   public void accept(Object o) {
      // Every case except 18 first checks its argument with the Kotlin intrinsic, which throws if
      // o is null.
      switch (this.kind) {
         // Kind 1 is an Rx error handler with a Logger2 delegate; the first matching type wins,
         // and a throwable matching none of the types is neither logged nor passed on.
         case 1:
            Throwable error = (Throwable) o;
            Intrinsics.checkNotNullParameter(error, "e");
            if (error instanceof com.a.a.d7.h) {
               Logger2 logger = (Logger2) this.delegate;
               StringBuilder message = new StringBuilder();
               message.append("Uncaught rx exception: ");
               // getCause() may be null, which StringBuilder appends as the text null.
               message.append(error.getCause());
               // Calling getClass() throws if delegate is null, even though logException is static
               // and does not use the logger object.
               logger.getClass();
               Logger2.logException(message.toString(), error);
            } else if (error instanceof IOException) {
               Logger2 logger = (Logger2) this.delegate;
               StringBuilder message = new StringBuilder();
               message.append("Uncaught rx exception: ");
               message.append(error.getCause());
               logger.logWarning(message.toString(), error);
            } else if (error instanceof InterruptedException) {
               Logger2 logger = (Logger2) this.delegate;
               StringBuilder message = new StringBuilder();
               message.append("Uncaught rx exception: ");
               message.append(error.getCause());
               logger.logDebug(message.toString());
            } else if (error instanceof NullPointerException || error instanceof IllegalArgumentException) {
               // NullPointerException and IllegalArgumentException go to the current thread's
               // uncaught-exception handler instead of the logger; if that handler is null the
               // error is dropped.
               Thread thread = Thread.currentThread();
               Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
               if (handler != null) {
                  thread = Thread.currentThread();
                  handler.uncaughtException(thread, error);
               }
            } else if (error instanceof IllegalStateException) {
               // IllegalStateException takes the same route to the thread's handler.
               Thread thread = Thread.currentThread();
               Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
               if (handler != null) {
                  Thread current = Thread.currentThread();
                  handler.uncaughtException(current, error);
               }
            } else if (error instanceof CancelException) {
               // CancelException is logged as an exception, like the first branch.
               Logger2 logger = (Logger2) this.delegate;
               StringBuilder message = new StringBuilder();
               message.append("Uncaught rx exception: ");
               message.append(error.getCause());
               logger.getClass();
               Logger2.logException(message.toString(), error);
            }
            break;
         // Kind 9 turns a Boolean into a startup step for the StartupContext delegate: true
         // dispatches CheckTask.instance, false dispatches MigrateTask.instance.
         case 9:
            Boolean enabled = (Boolean) o;
            Intrinsics.checkNotNullParameter(enabled, "it");
            GeneralUtils step;
            if (enabled.booleanValue()) {
               step = CheckTask.instance;
            } else {
               step = MigrateTask.instance;
            }
            ((StartupContext) this.delegate).dispatchEvent(step);
            break;
         // Kind 13 ignores the event's content; the intent is read now, on the calling thread, and
         // the ActionRunnable of kind 4 then runs with it on the UI thread.
         case 13:
            Intrinsics.checkNotNullParameter((CloudOperationEvent) o, "it");
            BaseActivityKt activity = (BaseActivityKt) this.delegate;
            Intent intent = activity.getIntent();
            int noFlags = BaseActivityKt.NO_FLAGS;
            activity.runOnUiThread(new ActionRunnable(4, activity, intent));
            break;
         // Kind 15 handles a sign-in stream error. Example: an exception whose message is null
         // yields a SignInSession carrying the text error while processing sign-in events.
         case 15:
            Throwable signInError = (Throwable) o;
            Intrinsics.checkNotNullParameter(signInError, "it");
            AuthProvider authProvider = (AuthProvider) this.delegate;
            authProvider.setSignedInState(false);
            String errorMessage = signInError.getMessage();
            String sessionMessage;
            if (errorMessage != null) {
               sessionMessage = errorMessage;
            } else {
               sessionMessage = "error while processing sign-in events";
            }

            SignInSession session = new SignInSession(authProvider, sessionMessage);
            authProvider.logger.logWarning("sign-in failed", signInError);
            // The signed-in state is already false when pendingActions receives the session,
            // because it is set before the session is built.
            authProvider.pendingActions.accept(session);
            break;
         case 16:
            Intrinsics.checkNotNullParameter((String) o, "it");
            CompletableEmitter observer = (CompletableEmitter) this.delegate;
            // Completes the pending sign-in once; the received string is not otherwise used.
            if (!observer.isDisposed()) {
               observer.onComplete();
            }
            break;
         case 18:
            // The event is cast without a null check, so a null event throws at getClass() while
            // the message is built.
            ProviderSession event = (ProviderSession) o;
            CloudSyncManager syncManager = (CloudSyncManager) this.delegate;
            // event.facade must be non-null, or building this message throws.
            syncManager.logger.logDebug("forwarding event: " + event.getClass().getSimpleName() + " " + event.facade.getClass().getSimpleName());
            // Only DefaultProviderSession sets initialized to true; nothing here resets it.
            if (event instanceof DefaultProviderSession) {
               syncManager.initialized.set(true);
            }
            break;
         // Kinds 19, 21, 23 and 24 only log. Each first dereferences its delegate or a field of
         // it, so a null there throws before anything is logged, although the static Logger2 call
         // does not use that object.
         case 19:
            Throwable fullscreenError = (Throwable) o;
            Intrinsics.checkNotNullParameter(fullscreenError, "it");
            ((FullscreenController) this.delegate).getPreferences().getClass();
            Logger2.logException("Error while going full screen", fullscreenError);
            break;
         case 21:
            Throwable fcmError = (Throwable) o;
            Intrinsics.checkNotNullParameter(fcmError, "it");
            ((FCMMessageSenderImpl) this.delegate).logger.getClass();
            Logger2.logException("Unable to send FCM message. Please ensure that API_KEY has been replaced by the server API key, and that the device's registration token is correct (if specified).", fcmError);
            break;
         // Kind 23 logs a fixed error line only; the throwable it receives is not recorded.
         case 23:
            Intrinsics.checkNotNullParameter((Throwable) o, "it");
            ((TopicRegistry) this.delegate).logger.getClass();
            Logger2.logError("Error while retrieving CloudOperation events");
            break;
         case 24:
            Throwable operationError = (Throwable) o;
            Intrinsics.checkNotNullParameter(operationError, "it");
            ((CloudSyncManagerLifecycle) this.delegate).logger.getClass();
            Logger2.logException("error while processing CloudOperation events", operationError);
            break;
         // Kind 25 logs one debug line per result, and success false covers both failed and
         // skipped operations. Example: a skipped operation whose toString is X logs Not executed
         // (failed or more likely skipped) X.
         case 25:
            CloudOperationResult operationResult = (CloudOperationResult) o;
            Intrinsics.checkNotNullParameter(operationResult, "result");
            boolean executed = operationResult.success;
            CloudOperation operation = operationResult.operation;
            String summary;
            if (executed) {
               summary = (new StringBuilder("Successfully executed ")).append(operation).toString();
            } else {
               summary = (new StringBuilder("Not executed (failed or more likely skipped) ")).append(operation).toString();
            }

            ((SyncManager) this.delegate).snapshotSource.logDebug(summary);
            break;
         // Adds the Disposable to the disposables container of the SudokuRepository delegate.
         default:
            Disposable disposable = (Disposable) o;
            Intrinsics.checkNotNullParameter(disposable, "it");
            ((SudokuRepository) this.delegate).getDisposables().add(disposable);
      }

   }

   /**
    * Turns a retry count into a one-shot timer Observable: the config's BackoffPolicy computes the
    * delay, which is clamped at 0, and the timer runs in the policy's unit on the config's
    * scheduler. Example: delayFor returning -5 gives a timer of 0 that fires without waiting.
    */
   @Override
   public Object apply(Object o) {
      Integer retryCount = (Integer)o;
      Intrinsics.checkNotNullParameter(retryCount, "retryCount");
      RetryConfig config = (RetryConfig)this.delegate;
      BackoffPolicy policy = (BackoffPolicy)config.backoffPolicy;
      final long delay = policy.delayFor(retryCount);
      BackoffPolicy unitPolicy = (BackoffPolicy)config.backoffPolicy;
      TimeUnit unit = (TimeUnit)unitPolicy.unit;
      // Both checks run before the timer is built, so a missing unit or scheduler fails here with
      // a named message.
      Objects.requireNonNull(unit, "unit is null");
      Scheduler scheduler = (Scheduler)config.scheduler;
      Objects.requireNonNull(scheduler, "scheduler is null");
      final long clampedDelay = Math.max(0L, delay);
      return Observable.timer(clampedDelay, unit, scheduler);
   }

   /**
    * Half of the difference between j() and field u of the button, with integer division. Example:
    * j() of 57 and u of 24 give 33 / 2 = 16. getStartInset uses the same formula, so start and end
    * come out equal.
    */
   @Override
   public int getEndInset() {
      ExtendedFloatingActionButton button = (ExtendedFloatingActionButton)this.delegate;
      return (button.j() - button.u) / 2;
   }

   @Override
   public int getHeight() {
      return ((ExtendedFloatingActionButton)this.delegate).j();
   }

   /**
    * Width and height are both j(), the same value getWidth and getHeight return, so the params
    * are square.
    */
   @Override
   public ViewGroup.LayoutParams getLayoutParams() {
      ExtendedFloatingActionButton button = (ExtendedFloatingActionButton)this.delegate;
      return new ViewGroup.LayoutParams(button.j(), button.j());
   }

   @Override
   public int getStartInset() {
      ExtendedFloatingActionButton button = (ExtendedFloatingActionButton)this.delegate;
      return (button.j() - button.u) / 2;
   }

   @Override
   public int getWidth() {
      return ((ExtendedFloatingActionButton)this.delegate).j();
   }

   /**
    * The view is hidden only when it has a parent, but the ViewAnimator delegate's state is set to
    * 0 in every case.
    */
   public void hideView(View view) {
      if (view.getParent() != null) {
         view.setVisibility(View.GONE);
      }

      ((ViewAnimator)this.delegate).setState(0);
   }

   /**
    * Ignores the query and runs the Callable delegate. Any throwable, checked or not, leaves
    * through sneakyThrow unwrapped, so callers see the original type. The throw keyword is never
    * reached; it only means no return statement is needed after the catch.
    */
   @Override
   public Object invokeCallable(FontQuery query) {
      try {
         return ((Callable)this.delegate).call();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public void onDiagnosticCompressed() {
      Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
   }

   /**
    * Logs the name of the result code under the ProfileInstaller tag, then records the code on the
    * ProfileInstallReceiver delegate. Codes 6, 7 and 8 log at error level with data cast to
    * Throwable, so for them data must be a Throwable or null. Codes 9, 12 and any unknown code log
    * an empty message.
    */
   @Override
   public void onInstallResult(int code, Serializable data) {
      String name;
      switch (code) {
         case 1:
            name = "RESULT_INSTALL_SUCCESS";
            break;
         case 2:
            name = "RESULT_ALREADY_INSTALLED";
            break;
         case 3:
            name = "RESULT_UNSUPPORTED_ART_VERSION";
            break;
         case 4:
            name = "RESULT_NOT_WRITABLE";
            break;
         case 5:
            name = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
            break;
         case 6:
            name = "RESULT_BASELINE_PROFILE_NOT_FOUND";
            break;
         case 7:
            name = "RESULT_IO_EXCEPTION";
            break;
         case 8:
            name = "RESULT_PARSE_EXCEPTION";
            break;
         case 9:
         case 12:
         default:
            name = "";
            break;
         case 10:
            name = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
            break;
         case 11:
            name = "RESULT_DELETE_SKIP_FILE_SUCCESS";
      }

      if (code != 6 && code != 7 && code != 8) {
         Log.d("ProfileInstaller", name);
      } else {
         Log.e("ProfileInstaller", name, (Throwable)data);
      }

      ((ProfileInstallReceiver)this.delegate).setResultCode(code);
   }

   @Override
   public void onNavigationItemReselected(MenuBase menu) {
   }

   @Override
   public boolean onNavigationItemSelected(MenuBase menu, MenuItem item) {
      int unusedFlag = NavigationBarView.o_2;
      NavigationBarView navigationView = (NavigationBarView)this.delegate;
      navigationView.getClass();
      navigationView.getClass();
      return false;
   }

   /**
    * The FontManager is refreshed, with false, only when updateTypeface returns true.
    */
   @Override
   public void onTypefaceLoaded(Typeface typeface) {
      FontManager fontManager = (FontManager)this.delegate;
      if (fontManager.updateTypeface(typeface)) {
         fontManager.refresh(false);
      }
   }

   /**
    * Only response code 0 updates the PurchaseList delegate and refreshes each item; any other
    * code leaves the list unchanged. An Exception thrown in the loop, for example from a
    * non-PurchaseItem entry or a null productId, is caught and ends the loop, so later items are
    * not refreshed.
    */
   public void processPurchases(PurchaseResult result, ArrayList purchases) {
      Intrinsics.checkNotNullParameter(result, "result");

      try {
         LogUtils.truncateTag("sudoku");
         if (result.responseCode == 0) {
            ((PurchaseList)this.delegate).update(purchases);
            Iterator iterator = purchases.iterator();

            while(iterator.hasNext()) {
               PurchaseItem item = (PurchaseItem)iterator.next();
               String productId = item.productId;
               Intrinsics.checkNotNullExpressionValue(productId, "getProductId(...)");
               item.refresh();
               LogUtils.truncateTag("sudoku");
            }
         }
      } catch (Exception e) {
         LogUtils.truncateTag("sudoku");
      }
   }

   /**
    * m_2 minus l_2 minus n of the SideSheetBehavior delegate, floored at 0. Example: 300, 120 and
    * 200 give -20, which is returned as 0.
    */
   public int getAvailableWidth() {
      SideSheetBehavior behavior = (SideSheetBehavior)this.delegate;
      return Math.max(0, behavior.m_2 - behavior.l_2 - behavior.n);
   }

   /**
    * The delegate is itself a ContextProvider; its Context supplies the package name, and a null
    * name throws NullPointerException instead of being returned.
    */
   @Override
   public Object get() {
      String packageName = ((Context)((ContextProvider)this.delegate).get()).getPackageName();
      if (packageName != null) {
         return packageName;
      } else {
         throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no check happens at runtime and checked
      // exceptions pass through undeclared.
      throw (T) thrown;
   }
}
