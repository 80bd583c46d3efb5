/*
 * Resolves one push-service dependency when invoked: invoke maps kind to a class, then asks the
 * Koin registry carried in the scope task's payload for that type, with the other two arguments
 * null. The task's payload must already be a KoinContext when invoke runs, or the cast throws
 * ClassCastException.
 */
package com.app.common.util;

import com.a.a.M7.LambdaBase;
import com.a.a.M7.Reflection;
import com.a.a.tasks.TaskProvider;
import com.a.a.topics2.TopicListener;
import com.app.core.injection.KoinContext;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.onegravity.sudoku.cloudsync.ClientId;
import com.onegravity.sudoku.cloudsync.UserId;

import kotlin.jvm.functions.Function0;

/**
 * Lazy dependency lookup of the push service, from the Koin registry held in the scope task's
 * payload: 1 Logger2, 2 Settings, 3 UserId, 4 ClientId, any other kind the TopicListener.
 */
public final class DependencyInitializer extends LambdaBase implements Function0<Object> {
   public final int kind;
   public final TaskProvider scope;

   public DependencyInitializer(TaskProvider scope, int kind) {
      super(0);
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      Class type;
      switch (this.kind) {
         case 1:
            type = Logger2.class;
            break;
         case 2:
            type = Settings.class;
            break;
         case 3:
            type = UserId.class;
            break;
         case 4:
            type = ClientId.class;
            break;
         // Every kind outside 1 to 4, including 0 and negatives, falls through to TopicListener.
         default:
            type = TopicListener.class;
      }
      return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(type), null);
   }
}
