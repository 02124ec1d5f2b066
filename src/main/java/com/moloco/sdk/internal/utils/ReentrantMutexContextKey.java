/*
 * Identifies a coroutine context entry by the mutex it wraps. Two keys are equal and hash alike
 * when they hold equal mutexes, so a key newly built around a mutex finds an element stored under
 * an earlier key for the same mutex.
 */
package com.moloco.sdk.internal.utils;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.sync.Mutex;

import unnamed.ResultUtils;

public final class ReentrantMutexContextKey implements CoroutineContext.Key {
   public final Mutex mutex;

   public ReentrantMutexContextKey(Mutex mutex) {
      this.mutex = mutex;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ReentrantMutexContextKey)) {
         return false;
      } else {
         ReentrantMutexContextKey otherKey = (ReentrantMutexContextKey)other;
         // Equality rests on the wrapped mutex alone, not on the identity of the key object.
         if (!ResultUtils.areEqual(this.mutex, otherKey.mutex)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.mutex.hashCode();
   }

   @Override
   public final String toString() {
      return "ReentrantMutexContextKey(mutex=" + this.mutex + ")";
   }
}
