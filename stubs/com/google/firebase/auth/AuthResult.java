// Stands in for Firebase Authentication's sign-in result (com.google.firebase:firebase-auth), not rebuilt here.
package com.google.firebase.auth;

public class AuthResult {
}
