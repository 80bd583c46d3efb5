/*
 * Wraps one loader run as a cold Observable: call() builds it with this object as the source, and
 * each subscription invokes loader.load with the stored provider and strategy, handing over the
 * emitter so the loader pushes its own statuses.
 */
package com.a.a.tasks;

import com.a.a.load.SnapshotLoader;
import com.a.a.sort.MergeMode;
import com.app.core.cloud.CloudProvider;

import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * One load run of a snapshot loader against a provider, as a stream of operation statuses.
 */
public final class StrategyCallable implements Callable, ObservableOnSubscribe {
   public final SnapshotLoader loader;
   public final CloudProvider provider;
   public final MergeMode strategy;
   public final int kind;

   public StrategyCallable(SnapshotLoader loader, CloudProvider provider, MergeMode strategy, int kind) {
      this.loader = loader;
      this.provider = provider;
      this.strategy = strategy;
      this.kind = kind;
   }

   @Override
   public Object call() {
      return Observable.create(this);
   }

   /**
    * Runs once per subscriber, so subscribing twice starts two loads.
    */
   @Override
   public void subscribe(ObservableEmitter emitter) {
      loader.load(provider, strategy, emitter);
   }
}
