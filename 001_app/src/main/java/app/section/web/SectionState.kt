/*
 * Empty ViewState marker; WebSection.createState returns a new one on each call.
 */
package app.section.web

import app.state.ViewState

class SectionState : ViewState
