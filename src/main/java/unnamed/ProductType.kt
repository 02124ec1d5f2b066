/*
 * Names two kinds of product state: acknowledged and subscription.
 */
package unnamed

enum class ProductType { ACKNOWLEDGED, SUBSCRIPTION }
