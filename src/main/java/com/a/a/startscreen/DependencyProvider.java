/*
 * Resolves one dependency from a dependency registry each time it is invoked, choosing the type by
 * the kind number given at construction. The registry is reached through the payload of the
 * current task of the provider passed in, so each call reads that payload again instead of keeping
 * an instance. Kinds 0 to 28 each map to a fixed type, several types repeat across kinds, and any
 * other kind falls back to Context.
 */
package com.a.a.startscreen;

import android.content.Context;

import com.soltevik.app.cloudsync.AnalyticsTracker;
import com.a.a.tasks.TaskProvider;
import com.soltevik.app.screen.DeviceInfo;
import kotlin.jvm.functions.Function0;
import com.app.core.storage.GameEntity;
import com.app.core.injection.KoinContext;
import com.a.a.M7.LambdaBase;
import com.a.a.M7.Reflection;
import com.di.modules.AppInfo;
import com.di.modules.Logger2;
import com.di.modules.Settings;
import com.a.a.topics2.TopicListener;

/**
 * Zero-argument function object: one instance yields one dependency type, so a caller can create
 * many instances of this single class that differ only in kind.
 */
public final class DependencyProvider extends LambdaBase implements Function0<Object> {
   // Selects which dependency is resolved.
   public final int kind;
   /**
    * Provider whose current task payload holds the registry; it is read on every invoke, so a
    * change to that payload shows up in later calls.
    */
   public final TaskProvider scope;

   /**
    * The kind is stored without checking; values outside 0 to 28, including negative ones, are
    * still accepted and are handled by the default branch.
    */
   public DependencyProvider(TaskProvider scope, int kind) {
      super(0);
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      // Each branch casts the task payload to KoinContext, so a payload of any other type throws
      // ClassCastException before anything is resolved. The type is passed as a Kotlin class built
      // from the Java class, with null in both other arguments.
      switch(this.kind) {
      case 0:
         // Kind 0 resolves AppInfo, as do 10, 12 and 27.
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(AppInfo.class), null);
      case 1:
         // GameEntity is reached through several kinds: 1, 7, 11, 17, 19, 21, 23 and 25 all give
         // it.
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 2:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), null);
      case 3:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(TopicListener.class), null);
      case 4:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(DeviceInfo.class), null);
      case 5:
         // Logger2 comes from kinds 5, 8, 15, 16, 18, 20, 22, 24 and 28.
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 6:
         // Settings comes from kinds 6, 9 and 26.
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Settings.class), null);
      case 7:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 8:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 9:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Settings.class), null);
      case 10:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(AppInfo.class), null);
      case 11:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 12:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(AppInfo.class), null);
      case 13:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(TopicListener.class), null);
      case 14:
         // Kind 14 resolves Context, the same type as the default branch.
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Context.class), null);
      case 15:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 16:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 17:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 18:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 19:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 20:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 21:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 22:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 23:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 24:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      case 25:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(GameEntity.class), null);
      case 26:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Settings.class), null);
      case 27:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(AppInfo.class), null);
      case 28:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Logger2.class), null);
      // Any kind not listed, for example 29 or -1, resolves Context just like kind 14.
      default:
         return ((KoinContext) this.scope.getTask().payload).registry.resolve(null, Reflection.getOrCreateKotlinClass(Context.class), null);
      }
   }
}
