package com.soltevik.core.fcm

/**
 * A push message to one topic, "/topics/<prefix>_<userId>".
 */
class FcmMessage(val topic: String)
