<html><body><h3>Block Puzzle King</h3><p>Notice from the stand-in server.</p></body></html>
