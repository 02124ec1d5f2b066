/*
 * Creates one module entry bound to a scope, with the kind chosen by an index fixed at
 * construction. Each invoke call builds a fresh object, so repeated calls never return the same
 * instance. The instance is handed out as a Function0, so whoever holds it decides when, and how
 * often, an entry is created.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModuleFactory extends LambdaBase implements Function0 {
   public final int index;
   public final ModuleScope provider;

   public ModuleFactory(ModuleScope provider, int index) {
      super(0);
      this.index = index;
      this.provider = provider;
   }

   @Override
   public final Object invoke() {
      int index = this.index;
      ModuleScope scope = provider;
      // Indexes 0 to 28 each map to their own entry class, except 8 and 11. Those two build an
      // IndexedModuleEntry with the arguments 12 and 13. Any other index, including a negative
      // one, falls back to ModuleEntryDefault.
      switch(index) {
         case 0:
            return new ModuleEntry0(scope);
         case 1:
            return new ModuleEntry1(scope);
         case 2:
            return new ModuleEntry2(scope);
         case 3:
            return new ModuleEntry3(scope);
         case 4:
            return new ModuleEntry4(scope);
         case 5:
            return new ModuleEntry5(scope);
         case 6:
            return new ModuleEntry6(scope);
         case 7:
            return new ModuleEntry7(scope);
         case 8:
            // Index 8 produces an IndexedModuleEntry with argument 12, which is a different object
            // from the ModuleEntry12 that index 12 produces.
            return new IndexedModuleEntry(scope, 12);
         case 9:
            return new ModuleEntry9(scope);
         case 10:
            return new ModuleEntry10(scope);
         case 11:
            return new IndexedModuleEntry(scope, 13);
         case 12:
            return new ModuleEntry12(scope);
         case 13:
            return new ModuleEntry13(scope);
         case 14:
            return new ModuleEntry14(scope);
         case 15:
            return new ModuleEntry15(scope);
         case 16:
            return new ModuleEntry16(scope);
         case 17:
            return new ModuleEntry17(scope);
         case 18:
            return new ModuleEntry18(scope);
         case 19:
            return new ModuleEntry19(scope);
         case 20:
            return new ModuleEntry20(scope);
         case 21:
            return new ModuleEntry21(scope);
         case 22:
            return new ModuleEntry22(scope);
         case 23:
            return new ModuleEntry23(scope);
         case 24:
            return new ModuleEntry24(scope);
         case 25:
            return new ModuleEntry25(scope);
         case 26:
            return new ModuleEntry26(scope);
         case 27:
            return new ModuleEntry27(scope);
         case 28:
            return new ModuleEntry28(scope);
         default:
            return new ModuleEntryDefault(scope);
      }
   }
}
