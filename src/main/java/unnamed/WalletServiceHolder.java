/*
 * Exposes a WalletService along with an isInitialized flag that callers can check first.
 */
package unnamed;

public interface WalletServiceHolder {

	boolean isInitialized();

    WalletService getWalletService();
}
