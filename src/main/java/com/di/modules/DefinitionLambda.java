/*
 * One callable whose behaviour is fixed by kind: kind 0 runs application startup on the object
 * passed in, kinds 1 and 2 are predicates over SnapshotStorage, kind 3 logs state transitions, and
 * every other kind is a class-membership test. receiver supplies the captured object each branch
 * needs, so its runtime type must match the kind or that branch's cast fails.
 */
package com.di.modules;

import com.a.a.K.p;
import com.a.a.L7.l;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import com.a.a.snapshot.SnapshotStorage;
import com.onegravity.sudoku.application.SudokuApplicationBase;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class DefinitionLambda implements l {
    public final int kind;
    public final Object receiver;

    public DefinitionLambda(int i, Object obj) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object j(Object obj) {
        kotlin.Unit unitValue = kotlin.Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (this.kind) {
            case 0:
                com.a.a.F8.a koinApplication = (com.a.a.F8.a) obj;
                Object syncLock = SudokuApplicationBase.syncLock;
                SudokuApplicationBase sudokuApplicationBase = (SudokuApplicationBase) receiver;
                Intrinsics.checkNotNullParameter(sudokuApplicationBase, "this$0");
                Intrinsics.checkNotNullParameter(koinApplication, "$this$startKoin");
                com.a.a.C4.j koin = koinApplication.a;
                p logger = (p) koin.m_2;
                com.a.a.L8.a logLevel = com.a.a.L8.a.INFO;
                // This message goes to the logger in place before the swap below.
                if (logger.g(logLevel)) {
                    ((p) koin.m_2).i(logLevel, "[init] declare Android Context");
                }
                com.a.a.A7.a contextDefinition = new com.a.a.A7.a(1, sudokuApplicationBase);
                com.a.a.M8.a module = new com.a.a.M8.a(false);
                contextDefinition.j(module);
                // The context module is registered, with the second argument true, before
                // gameModule is loaded.
                koin.A(CollectionsKt.listOf(module), true, false);
                com.a.a.L8.a logLevel2 = com.a.a.L8.a.ERROR;
                p koinLogger = new com.a.a.C8.KoinLogger();
                koinLogger.l = logLevel2;
                // From here on koin's logger is a KoinLogger at ERROR level, so the INFO check
                // below consults this new logger, not the earlier one.
                koin.m_2 = koinLogger;
                com.a.a.M8.a gameModule = AppModules.gameModule;
                Intrinsics.checkNotNullParameter(gameModule, "modules");
                List modules = CollectionsKt.listOf(gameModule);
                boolean infoEnabled = ((p) koin.m_2).g(logLevel);
                // Unlike the context module, gameModule uses the override flag held by
                // koinApplication.
                boolean allowOverride = koinApplication.b;
                if (infoEnabled) {
                    long nanoTime = System.nanoTime();
                    koin.A(modules, allowOverride, false);
                    // Elapsed nanoseconds divided by 1,000,000 give milliseconds: 2,500,000 ns
                    // becomes 2.5 ms. The definition count is the size of the map reached through
                    // koin.n.
                    double nanoTime2 = (System.nanoTime() - nanoTime) / 1000000.0d;
                    int size = ((ConcurrentHashMap) ((com.a.a.C4.j) koin.n).n).size();
                    ((p) koin.m_2).e(logLevel, "Started " + size + " definitions in " + nanoTime2 + " ms");
                } else {
                    koin.A(modules, allowOverride, false);
                }
                return unitValue;
            case 1:
                SnapshotStorage snapshotStorage = (SnapshotStorage) obj;
                Intrinsics.checkNotNullParameter(snapshotStorage, "snapshot");
                // True for every snapshot not equal to receiver, so it singles out all snapshots
                // other than that one.
                return Boolean.valueOf(!snapshotStorage.equals((SnapshotStorage) receiver));
            case 2:
                SnapshotStorage snapshotStorage2 = (SnapshotStorage) obj;
                com.a.a.C4.j owner = (com.a.a.C4.j) receiver;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(snapshotStorage2, "snapshot");
                // True when owner's l_2 string matches the snapshot's client id; areEqual also
                // counts two nulls as equal.
                return Boolean.valueOf(Intrinsics.areEqual((String) owner.l_2, snapshotStorage2.metadata.clientId));
            case 3:
                com.a.a.Q6.k transitionResult = (com.a.a.Q6.k) obj;
                Logger2 logger2 = (Logger2) receiver;
                Intrinsics.checkNotNullParameter(logger2, "$logger");
                Intrinsics.checkNotNullParameter(transitionResult, "it");
                // Only results of type Q6.j are logged, as "   B triggered transition from 'A' to
                // 'C'" using the simple class names of fields b, a and c; other results return
                // Unit with no output.
                if (transitionResult instanceof com.a.a.Q6.j) {
                    com.a.a.Q6.j transition = (com.a.a.Q6.j) transitionResult;
                    String simpleName = transition.a.getClass().getSimpleName();
                    String simpleName2 = transition.c.getClass().getSimpleName();
                    logger2.logDebug("   " + transition.b.getClass().getSimpleName() + " triggered transition from '" + simpleName + "' to '" + simpleName2 + '\'');
                }
                return unitValue;
            default:
                com.a.a.Q6.f matcher = (com.a.a.Q6.f) receiver;
                Intrinsics.checkNotNullParameter(matcher, "this$0");
                Intrinsics.checkNotNullParameter(obj, "it");
                // Any kind above 3, or negative, lands here and answers whether obj is an instance
                // of matcher.a.
                return Boolean.valueOf(matcher.a.isInstance(obj));
        }
    }
}
