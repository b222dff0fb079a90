/*
 * Event holding a survey ID and an elapsed time that defaults to zero.
 */
package com.mobile.a407.selfserviceandroid.messages

data class ActivateSurveyTimerEvent(
  var surveyID: String,
  var elapsed: Long = 0L,
)
