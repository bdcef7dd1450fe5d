package com.example.pay;

/**
 * Stand-in for the app's payment service, which can't be had here (a billing service, not
 * rebuilt). It answers unpaid; only a test's own call to setPaid changes that.
 */
public final class PayClient {
	private static boolean paid;

	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Pays the order; true when the payment went through. */
	public static boolean pay(String orderId, String money) {
		return paid;
	}
}
