package com.a.a.cloudoperation;

/**
 * The statuses a strategy (load) run reports: nothing to do, started, finished, failed.
 */
public final class OperationStatuses {
   public static final Labeled IDLE = new Idle();
   public static final Labeled STARTED = new Started();
   public static final Labeled FINISHED = new Finished();
   public static final Labeled FAILED = new Failed();

   static final class Idle extends Labeled {
   }

   static final class Started extends Labeled {
   }

   static final class Finished extends Labeled {
   }

   static final class Failed extends Labeled {
   }
}
