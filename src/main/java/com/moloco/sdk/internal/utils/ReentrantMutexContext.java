/*
 * Wraps a ReentrantMutexContextKey as a single coroutine context element, so the key, and through
 * it a mutex, can be stored in and found in a coroutine context. Lookup, removal and combination
 * use the standard one-element defaults from the Kotlin library.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext.Element.DefaultImpls;

public final class ReentrantMutexContext implements CoroutineContext.Element {
   public final ReentrantMutexContextKey key;

   public ReentrantMutexContext(ReentrantMutexContextKey contextKey) {
      this.key = contextKey;
   }

   /**
    * Folding a one-element context applies the operation once, to the initial value and this
    * element.
    */
   @Override
   public final Object fold(Object initial, Function2 operation) {
      return operation.invoke(initial, this);
   }

   /**
    * Returns this element only when the given key equals this.key, otherwise null.
    */
   @Override
   public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
      return DefaultImpls.get(this, contextKey);
   }

   @Override
   public final CoroutineContext.Key getKey() {
      return this.key;
   }

   @Override
   public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
      return DefaultImpls.minusKey(this, contextKey);
   }

   @Override
   public final CoroutineContext plus(CoroutineContext context) {
      return DefaultImpls.plus(this, context);
   }
}
