/*
 * PlaybackStatus is another name for app.models.PlayerState in package models.
 */
package models

typealias PlaybackStatus = app.models.PlayerState
