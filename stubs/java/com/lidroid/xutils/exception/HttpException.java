// Stand-in for xUtils 2 (com.lidroid.xutils.exception.HttpException): the failure handed to onFailure.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private final int exceptionCode;

	public HttpException(int exceptionCode, String message) {
		super(message);
		this.exceptionCode = exceptionCode;
	}
}
