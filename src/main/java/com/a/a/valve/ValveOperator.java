/*
 * Wraps a source so that its items pass through a valve controlled by a second source of Boolean
 * values. A ValveMainSubscriber is created for each downstream observer.
 */
package com.a.a.valve;

import com.a.a.R2.o;
import com.a.a.b7.h;
import com.a.a.l7.e;
import com.a.a.l7.g;

public final class ValveOperator extends o {
   public final o source;
   public final o other;
   public final boolean defaultOpen;
   public final int bufferSize;

   public ValveOperator(e source, g other, int bufferSize) {
      this.source = source;
      this.other = other;
      this.defaultOpen = true;
      this.bufferSize = bufferSize;
   }

   @Override
   public final void C(h observer) {
      // The valve always starts open, because the constructor fixes defaultOpen to true.
      ValveMainSubscriber parent = new ValveMainSubscriber(observer, this.bufferSize, this.defaultOpen);
      // The downstream gets the parent before either source is connected. other is connected
      // before source, so an opening or closing value it sends while connecting is already set
      // when source items reach drain.
      observer.b(parent);
      this.other.B(parent.other);
      this.source.B(parent);
   }
}
