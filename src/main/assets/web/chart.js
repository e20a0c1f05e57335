// Draws the app's charts: setData(x, y[, type]) takes comma-separated labels and values, each
// optionally wrapped in double quotes, and draws them as a line chart on the page's canvas.
function setData(x, y) {
  var strip = function (s) { return String(s || '').replace(/^"|"$/g, ''); };
  var labels = strip(x) ? strip(x).split(',') : [];
  var values = (strip(y) ? strip(y).split(',') : []).map(Number);
  var canvas = document.getElementById('chart');
  canvas.width = window.innerWidth; canvas.height = 200;
  var g = canvas.getContext('2d'), pad = 24, w = canvas.width - 2 * pad, h = canvas.height - 2 * pad;
  var max = Math.max.apply(null, values.concat([1]));
  g.clearRect(0, 0, canvas.width, canvas.height);
  g.strokeStyle = '#2f7cf6'; g.fillStyle = '#333'; g.font = '10px sans-serif'; g.beginPath();
  values.forEach(function (v, i) {
    var px = pad + (values.length > 1 ? i * w / (values.length - 1) : w / 2), py = pad + h - v / max * h;
    if (i === 0) g.moveTo(px, py); else g.lineTo(px, py);
    g.fillText(labels[i] || '', px - 8, canvas.height - 6);
  });
  g.stroke();
}
