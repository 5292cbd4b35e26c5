/*
 * Dagger factory for PurchasesRepository that holds providers for a Context and a PurchaseDao.
 * Each get() pulls current values from both providers and passes them to newInstance, which calls
 * the repository constructor directly. create is the static way to build the factory from the two
 * providers.
 */
package db;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PurchasesRepository_Factory implements Factory<PurchasesRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<PurchaseDao> purchaseDaoProvider;

  public PurchasesRepository_Factory(Provider<Context> contextProvider,
      Provider<PurchaseDao> purchaseDaoProvider) {
    this.contextProvider = contextProvider;
    this.purchaseDaoProvider = purchaseDaoProvider;
  }

  @Override
  public PurchasesRepository get() {
    // A new repository is constructed on every call; any reuse or scoping has to be applied by
    // whatever wraps this factory.
    return newInstance(contextProvider.get(), purchaseDaoProvider.get());
  }

  public static PurchasesRepository_Factory create(Provider<Context> contextProvider,
      Provider<PurchaseDao> purchaseDaoProvider) {
    return new PurchasesRepository_Factory(contextProvider, purchaseDaoProvider);
  }

  public static PurchasesRepository newInstance(Context context, PurchaseDao purchaseDao) {
    return new PurchasesRepository(context, purchaseDao);
  }
}
