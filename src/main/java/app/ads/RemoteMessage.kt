package app.ads

/** The messaging service's name for Firebase's message type. */
typealias RemoteMessage = com.google.firebase.messaging.RemoteMessage
