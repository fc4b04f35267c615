// Replacement server: the endpoints of one area of the app (see Server).
package com.veldabex.server;

class Cart {

	static void register(Server s) {
	}
}
