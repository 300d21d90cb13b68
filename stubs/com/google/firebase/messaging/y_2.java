// Stand-in for Firebase's job-service callback holder: b is the job Service to tell when work ends.
package com.google.firebase.messaging;

public class y_2 {
    public Object b;
}
