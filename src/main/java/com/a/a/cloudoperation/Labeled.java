/*
 * Base type whose toString always yields the subclass's simple class name.
 */
package com.a.a.cloudoperation;

public abstract class Labeled {
   @Override
   public final String toString() {
      String name = this.getClass().getSimpleName();
      return name;
   }
}
