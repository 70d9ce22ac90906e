<!-- Stand-in for the app's catalogue/web server (tutorial page), which can't be had here. -->
<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>Tutorial</title></head>
<body><h1>Tutorial</h1><p>Tap a player's life to add or take the amount typed on the keypad.</p></body></html>
