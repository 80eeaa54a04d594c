// Stand-in for coil.request.Options (renamed app.request.Options); no member is read.
package app.request

class Options
