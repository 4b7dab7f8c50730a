package actions

import app.actions.BarcodeEvent

/** The barcode scan a nav bar button asks for, with the URL template [template]. */
class TemplateRequest(template: String) : BarcodeEvent(template)
