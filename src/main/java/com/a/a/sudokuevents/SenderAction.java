/*
 * Deferred action whose b() casts the sender to FCMMessageSenderImpl. Only if AppUtils reports the
 * permission as granted does it send a request built from the sender's source: kind 0 uses
 * buildRequest and any other kind uses buildAlternateRequest.
 */
package com.a.a.sudokuevents;

import kotlin.jvm.internal.Intrinsics;
import com.a.a.core.CoreFunctions;
import kotlin.Unit;
import com.onegravity.sudoku.cloudsync.sync.fcm.FCMMessageSenderImpl;
import com.a.a.sender.Sender;
import com.app.sudoku.util.AppUtils;

public final class SenderAction implements com.a.a.L7.a {
   public final int kind;

   public final Sender sender;

   public SenderAction(Sender sender, int kind) {
      this.kind = kind;
      this.sender = sender;
   }

   @Override
   public final Object b() {
      switch (this.kind) {
         case 0: {
            Sender sender = this.sender;
            Intrinsics.checkNotNullParameter(sender, "$sender");
            FCMMessageSenderImpl fcmSender = (FCMMessageSenderImpl) sender;
            if (AppUtils.isPermissionGranted()) {
               fcmSender.send(CoreFunctions.buildRequest(fcmSender.source));
            }
            // Both branches return Unit.INSTANCE whether or not a request was sent.
            return Unit.INSTANCE;
         }
         default: {
            Sender sender = this.sender;
            Intrinsics.checkNotNullParameter(sender, "$sender");
            FCMMessageSenderImpl fcmSender = (FCMMessageSenderImpl) sender;
            if (AppUtils.isPermissionGranted()) {
               fcmSender.send(CoreFunctions.buildAlternateRequest(fcmSender.source));
            }
            return Unit.INSTANCE;
         }
      }
   }
}
