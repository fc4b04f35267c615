/*
 * Declares an empty class with no fields or methods.
 */
package com.veldabex.consumer.adapter;

public class Adapter_ShoppingCar {}
