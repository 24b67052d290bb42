package com.tcs.formsignerpro;

/**
 * Response object of an authorization, passed by the caller along with the request. The result
 * itself is returned as a {@link Response}.
 */
public class AuthorizationResponse
{
}
