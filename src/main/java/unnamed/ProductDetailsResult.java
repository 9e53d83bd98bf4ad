/*
 * Holds a billing outcome together with a list of product details as one immutable value, with
 * equality, hashing and text all built from both fields. The billing result must be non-null,
 * while the list may be null and then hashes as zero.
 */
package unnamed;

import java.util.List;

public final class ProductDetailsResult {
   public final BillingResult billingResult;
   public final List productDetailsList;

   public ProductDetailsResult(BillingResult billingResult, List productDetailsList) {
      // Calling getClass forces a NullPointerException when billingResult is null, so hashCode can
      // later dereference it without a check.
      billingResult.getClass();
      this.billingResult = billingResult;
      this.productDetailsList = productDetailsList;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProductDetailsResult)) {
         return false;
      } else {
         ProductDetailsResult result = (ProductDetailsResult)other;
         if (!OneAuthUtil.areEqual(this.billingResult, result.billingResult)) {
            return false;
         } else {
            return OneAuthUtil.areEqual(this.productDetailsList, result.productDetailsList);
         }
      }
   }

   @Override
   public final int hashCode() {
      int billingHash = this.billingResult.hashCode();
      List details = this.productDetailsList;
      int detailsHash;
      if (details == null) {
         detailsHash = 0;
      } else {
         detailsHash = details.hashCode();
      }

      // For example, a billing hash of 2 and a list hash of 5 give 2 * 31 + 5 = 67.
      return billingHash * 31 + detailsHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ProductDetailsResult(billingResult=");
      builder.append(this.billingResult);
      builder.append(", productDetailsList=");
      builder.append(this.productDetailsList);
      builder.append(')');
      return builder.toString();
   }
}
