/*
 * Base class for objects that notify ChangeListener callbacks. A counter holds notifications back
 * while changes are batched: listeners run only while it is zero, so each suspend call must be
 * matched by a resume call.
 */
package com.a.a.sudoku;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class Observable {
   /**
    * Transient, so it is null after deserialization. ensureListeners recreates it and resets
    * suspendCount to zero before the list is used.
    */
   public transient ArrayList listeners;
   public transient int suspendCount;

   public final synchronized void ensureListeners() {
      if(this.listeners == null) {
         this.suspendCount = 0;
         this.listeners = new ArrayList();
      }

   }

   /**
    * Calls every listener in order while holding this object's lock. A NoSuchElementException from
    * the iterator ends the loop without an error.
    */
   public final synchronized void notifyListeners() {
      this.ensureListeners();
      if(this.suspendCount == 0) {
         try {
            Iterator iterator = this.listeners.iterator();

            while(iterator.hasNext()) {
               ((ChangeListener)iterator.next()).refresh();
            }
         } catch (NoSuchElementException e) {
            ;
         }
      }

   }

   public final synchronized void addListener(ChangeListener listener) {
      this.ensureListeners();
      this.listeners.add(listener);
   }

   public void refresh() {
      this.notifyListeners();
   }

   /**
    * Only decrements the counter. With notify true, listeners run only once the count has reached
    * zero, so after two suspend calls the first resume(true) notifies no one.
    */
   public final synchronized void resume(boolean notify) {
      --this.suspendCount;
      if(notify) {
         this.notifyListeners();
      }

   }

   public final synchronized void suspend() {
      ++this.suspendCount;
   }
}
