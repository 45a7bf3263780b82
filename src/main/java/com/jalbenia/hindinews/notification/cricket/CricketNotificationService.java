/*
 * Android LifecycleService that only holds an injected CricketApiService field and has no
 * behaviour of its own.
 */
package com.jalbenia.hindinews.notification.cricket;

import androidx.lifecycle.LifecycleService;

import javax.inject.Inject;

import api.CricketApiService;

public class CricketNotificationService extends LifecycleService {
    @Inject
    public CricketApiService cricketRepository;
}
