/*
 * Holds a store product's id together with its ProductType.
 */
package unnamed

class BillingProduct(val id: String, val type: ProductType)
